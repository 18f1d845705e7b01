/*
 * Holds a flag, a count and a byte array exactly as given. The array is kept by reference and not
 * copied.
 */
package app.core;

public final class TaggedBytes {
    private final byte[] data;
    private final boolean flag;
    private final int count;

    public TaggedBytes(boolean flag, int count, byte[] data) {
        this.flag = flag;
        this.count = count;
        this.data = data;
    }
}
