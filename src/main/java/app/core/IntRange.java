/*
 * An integer range with step 1, written as first..last. All empty ranges are treated as equal,
 * whatever their bounds.
 */
package app.core;

public final class IntRange extends IntProgression {
    /**
     * Built with start 1 and end 0, so start exceeds end and the range is empty.
     */
    private static final IntRange EMPTY_RANGE = new IntRange(1, 0);
    public static final ConstructorMarker DEFAULT_MARKER = new ConstructorMarker((byte) 0);


    public IntRange(int start, int end) {
        super(start, end, 1);
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // When both ranges are empty, the bound check is skipped and they compare equal. For
            // example, 5..2 equals 9..1.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                if (this.first != ((IntRange) obj).first || this.last != ((IntRange) obj).last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // A single hash for every empty range keeps hashCode consistent with equals.
            return -1;
        }
        // For 2..5: 2 × 31 + 5 = 67.
        return (this.first * 31) + this.last;
    }

    public final String toString() {
        return this.first + ".." + this.last;
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
