/*
 * Presents a window of a shared byte array as a ByteString: every read adds the stored offset to
 * the index, so no bytes are copied.
 */
package app.core;

/** A range of a byte array, shared without copying. */
final class BoundedByteString extends ArrayByteString {

    private final int bytesOffset;
    private final int bytesLength;

    BoundedByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        // Rejects a window that starts below zero or runs past the array; an offset plus length
        // that overflows int turns negative and is rejected too.
        checkRange(offset, offset + length, bytes.length);
        this.bytesOffset = offset;
        this.bytesLength = length;
    }

    @Override
    public byte byteAt(int index) {
        if (index < 0 || index >= bytesLength) {
            throw new ArrayIndexOutOfBoundsException("Index: " + index + ", size: " + bytesLength);
        }
        // For example, with offset 4 and length 3, byteAt(2) reads bytes[6], while byteAt(3)
        // throws.
        return bytes[bytesOffset + index];
    }

    @Override
    byte internalByteAt(int index) {
        return bytes[bytesOffset + index];
    }

    @Override
    public int size() {
        return bytesLength;
    }

    @Override
    protected int getOffsetIntoBytes() {
        return bytesOffset;
    }

    @Override
    protected void copyTo(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
        System.arraycopy(bytes, getOffsetIntoBytes() + sourceOffset, target, targetOffset, numberToCopy);
    }
}
