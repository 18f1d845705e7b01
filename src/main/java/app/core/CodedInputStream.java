/*
 * Holds a byte array with a read position and an end; newInstance is the only way to build one.
 */
package app.core;

/** Input over a range of a byte array. */
final class CodedInputStream {

    final byte[] buffer;
    int position;
    final int limit;
    /** The array is not changed by its owner, so reads may share it. */
    final boolean immutable;

    private CodedInputStream(byte[] buffer, int offset, int length, boolean immutable) {
        this.buffer = buffer;
        this.position = offset;
        // limit is an absolute index: offset 4 and length 10 allow reads from 4 up to 14. No range
        // check is made here.
        this.limit = offset + length;
        this.immutable = immutable;
    }

    static CodedInputStream newInstance(byte[] buffer, int offset, int length, boolean immutable) {
        return new CodedInputStream(buffer, offset, length, immutable);
    }
}
