/*
 * Reads unsigned integers most significant byte first from a public array, each read advancing one
 * shared cursor. Nothing checks the cursor against the array length, so a read past the end throws
 * ArrayIndexOutOfBoundsException from the array access.
 */
package app.core;

/**
 * Big-endian reads over a byte array with a position.
 */
final class ByteScratch {
    public byte[] data;
    private int position;

    ByteScratch(int length) {
        this.data = new byte[length];
    }

    ByteScratch(byte[] data) {
        this.data = data;
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    void skipBytes(int count) {
        position += count;
    }

    int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    int readInt() {
        // The first byte fills the sign bit, so bytes 80 00 00 00 give a negative int.
        return (readUnsignedByte() << 24) | readUnsignedInt24();
    }

    /** Reads four bytes holding 7 bits each, as ID3 sizes are stored. */
    int readSynchSafeInt() {
        // Bytes 00 00 02 01 give (2 << 7) | 1 = 257; the bytes are not masked to 7 bits first.
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14)
                | (readUnsignedByte() << 7) | readUnsignedByte();
    }
}
