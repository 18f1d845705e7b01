package app.core;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.EOFException;

/**
 * Reads ID3 tags at the start of an input.
 */
public final class Id3TagReader {
    private final ByteScratch scratch = new ByteScratch(10);

    /**
     * Peeks all ID3 tags at the current position and decodes the first one.
     * The peek position is left at the end of the tags.
     *
     * @param input          The input to peek the ID3 data from.
     * @param decoderOptions Options passed to the ID3 decoder.
     * @return The decoded tag, or null if no ID3 tag was found.
     */
    public final Metadata readTag(ExtractorInput input,
                                  Id3Decoder.Options decoderOptions) throws SoundSample.ParseException, RawResourceDataSource.G, EOFException, InterruptedException {
        Metadata metadata = null;
        int totalFramesSize = 0;
        while (true) {
            try {
                // Peeks a 10-byte header. End of input ends the loop instead of failing.
                input.peekFully(scratch.data, 0, 10);
            } catch (EOFException ignored) {
                break;
            }

            scratch.setPosition(0);
            int headerId = scratch.readUnsignedInt24();

            // 4801587 is "ID3" in ASCII
            if (headerId != 4801587) {
                break;
            }

            // Skips the version and flags bytes to reach the size field.
            scratch.skipBytes(3);

            // The size is synchsafe, with 7 bits per byte, so bytes 00 00 02 01 give 257.
            int framesSize = scratch.readSynchSafeInt();
            // id3Size also counts the 10 header bytes.
            int id3Size = framesSize + 10;

            // Only the first tag is decoded. Later tags are skipped but still counted in the
            // total.
            if (metadata == null) {
                byte[] id3Data = new byte[id3Size];
                System.arraycopy(scratch.data, 0, id3Data, 0, 10);

                input.peekFully(id3Data, 10, framesSize);

                Id3Decoder decoder = new Id3Decoder(decoderOptions);
                metadata = decoder.decode(id3Data, id3Size);
            } else {
                input.advancePeekPosition(framesSize);
            }

            totalFramesSize += id3Size;
        }
        // Rewinds, then advances by the total so the position ends exactly after the last tag.
        input.resetPeekPosition();
        input.advancePeekPosition(totalFramesSize);
        return metadata;
    }
}
