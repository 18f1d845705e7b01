/*
 * Wraps an array of Representation values with equality by content and a cached hash.
 */
package app.core;

import java.util.Arrays;

public final class ArrayWrapper {
    /**
     * The constructor stores the varargs array itself, so a caller who passed an array shares it
     * with this field.
     */
    public final Representation[] elements;
    public final int size;
    private int cachedHash;

    public ArrayWrapper(Representation... representations) {
        this.elements = representations;
        this.size = representations.length;
    }

    public final Representation[] getElements() {
        // Returns a copy, so changes to the result leave this wrapper's array untouched.
        return this.elements.clone();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ArrayWrapper other = (ArrayWrapper) obj;
        return Arrays.equals(this.elements, other.elements);
    }

    public final int hashCode() {
        if (this.cachedHash == 0) {
            // 527 is 17 × 31 added to the content hash. If that sum is 0, the cache never fills
            // and the hash is recomputed on each call.
            this.cachedHash = 527 + Arrays.hashCode(this.elements);
        }
        return this.cachedHash;
    }
}
