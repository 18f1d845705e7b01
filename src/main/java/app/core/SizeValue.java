/*
 * Immutable pair of a dp size and a non-zero mass, with value equality. The masked constructor
 * substitutes defaults before the mass check in the two-argument constructor.
 */
package app.core;

public final class SizeValue {
    public final int sizeInDp;
    public final float mass;

    public SizeValue(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
        // Because the masked constructor substitutes defaults first, SizeValue(24, 0f, 2) becomes
        // size 24, mass 5.0 and passes, while SizeValue(24, 0f) throws. -0.0f also equals zero and
        // is rejected.
        if (this.mass == 0.0f) {
            throw new IllegalArgumentException("mass=" + this.mass + " must be != 0");
        }
    }

    /** Each set bit of mask takes a default in place of its argument: 1 for size 16, 2 for mass 5. */
    public SizeValue(int sizeInDp, float mass, int mask) {
        this((mask & 1) != 0 ? 16 : sizeInDp, (mask & 2) != 0 ? 5.0f : mass);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SizeValue)) {
            return false;
        }
        SizeValue sizeValue = (SizeValue) other;
        // Float.compare, like floatToIntBits in hashCode, treats NaN as equal to itself, which
        // keeps equals and hashCode consistent.
        if (this.sizeInDp != sizeValue.sizeInDp || Float.compare(this.mass, sizeValue.mass) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.sizeInDp * 31) + Float.floatToIntBits(this.mass);
    }

    @Override
    public final String toString() {
        return "Size(sizeInDp=" + this.sizeInDp + ", mass=" + this.mass + ")";
    }
}
