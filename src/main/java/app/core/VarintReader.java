package app.core;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.EOFException;

final class VarintReader {

    /**
     * Index i holds bit 7-i, so the highest set bit of a first byte gives the length i+1; e.g.
     * first byte 0x1A has 0x10 at index 3, giving length 4.
     */
    private static final long[] lengthMasks = new long[]{
            0x80L,
            0x40L,
            0x20L,
            0x10L,
            0x08L,
            0x04L,
            0x02L,
            0x01L};

    private final byte[] buffer = new byte[8];

    /**
     * 0 means the first byte is still to be read; 1 means varintLength is known, so a call
     * repeated after an interrupted readFully does not reread the first byte.
     */
    private int state;

    int varintLength;

    public VarintReader() {}

    /**
     * Returns the one based length of the varint whose first byte is the given value,
     * taken from the most significant set bit, or -1 if no bit is set.
     */
    public static int findLength(int value) {

        for (int i = 0; i < lengthMasks.length; i++)
            if ((lengthMasks[i] & value) != 0)
                return i + 1;

        return -1;
    }

    public static long decodeVarint(byte[] buffer, int length, boolean removeLengthMask) {

        long decodedValue = buffer[0] & 0xFF;
        if(removeLengthMask)
            decodedValue = decodedValue & ~lengthMasks[length - 1]; // remove mask

        for(int index = 1; index < length; index++)
            decodedValue = (decodedValue << 8) | (buffer[index] & 0xFF);

        return decodedValue;
    }

    /**
     * Reads a variable-length integer (varint) from the input.
     * <p>
     * The first (most significant) set bit in the first byte acts as the indicator for the length of the integer.
     * The bits less significant than this encode the rest of the first byte of the integer.
     * The remaining bytes of the integer, if any, follow, most significant first.
     *
     * @param input The input from which to read the varint.
     * @return The value read, -1 if the end of the input was reached before the first byte,
     * or -2 if the varint is longer than {@code maxLength}.
     */
    public final long readVarint(
            ExtractorInput input, boolean mayReturnMinusOne, boolean removeLengthMask, int maxLength) throws SoundSample.SampleException, RawResourceDataSource.RawResourceDataSourceException, EOFException, InterruptedException {

        // Identify the length of the varint.
        if (state == 0) {
            if (!input.readFullyOrEnd(buffer, 0, 1, mayReturnMinusOne))
                return -1;

            varintLength = findLength(buffer[0] & 0xFF);
            // A first byte of 0 has no length bit and cannot start a varint.
            if (varintLength == -1)
                throw new IllegalStateException("No valid varint length mask found");

            state = 1;
        }

        // Varints longer than maxLength are rejected.
        if (varintLength > maxLength) {
            // Only the first byte has been consumed, and the next call starts over at state 0.
            state = 0;
            return -2;
        }

        // Reads the remaining bytes of the integer.
        if (varintLength != 1)
            input.readFully(buffer, 1, varintLength - 1);

        state = 0;

        return decodeVarint(buffer, varintLength, removeLengthMask);
    }

    public final void reset() {
        state = 0;
        varintLength = 0;
    }

}
