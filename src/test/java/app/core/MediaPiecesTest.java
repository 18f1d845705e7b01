/*
 * Tests media pieces on fixed byte inputs: PCM conversion to 16-bit, ID3 tag reading, EBML varint
 * reading, asset fetching, and bitmap encoding and decoding. BytesInput is an in-memory
 * ExtractorInput with separate read and peek positions. It implements only the calls the tag and
 * varint readers use, and every other call throws, so a reader that strays to them fails the test.
 * convert() feeds one buffer of 8-bit values through a freshly configured converter and returns
 * everything it drains. Bitmap tests run with native graphics, so real PNG and JPEG bytes are
 * produced and decoded.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioFormat;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaPiecesTest {

    /** Reads from bytes; the peek position only moves when told. */
    private static final class BytesInput implements ExtractorInput {
        /**
         * Input bytes. position is advanced by reads; peekPosition only by peeks,
         * advancePeekPosition and resetPeekPosition.
         */
        private final byte[] data;
        private int position;
        private int peekPosition;

        BytesInput(byte[] data) {
            this.data = data;
        }

        @Override
        public boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput)
                throws EOFException {
            // End of input is reported as false only when nothing is left and the caller allows
            // it. A partial read below still throws.
            if (position == data.length && allowEndOfInput) {
                return false;
            }
            // A read that would run past the data throws without copying anything, so position is
            // unchanged.
            if (position + length > data.length) {
                throw new EOFException();
            }
            System.arraycopy(data, position, target, offset, length);
            position += length;
            return true;
        }

        @Override
        public void readFully(byte[] target, int offset, int length) throws EOFException {
            readFullyOrEnd(target, offset, length, false);
        }

        @Override
        public long getPosition() {
            return position;
        }

        @Override
        public long getPeekPosition() {
            return peekPosition;
        }

        @Override
        public void resetPeekPosition() {
            peekPosition = position;
        }

        @Override
        public void advancePeekPosition(int length) {
            peekPosition += length;
        }

        /**
         * The unsupported calls throw so that any reader relying on them fails loudly instead of
         * getting wrong data.
         */
        @Override
        public int read(byte[] target, int offset, int length) { throw new UnsupportedOperationException(); }
        @Override
        public void skipFully(int length) { throw new UnsupportedOperationException(); }
        @Override
        public int skip(int length) { throw new UnsupportedOperationException(); }
        @Override
        public long getLength() { return data.length; }
        @Override
        public int peek(byte[] target, int offset, int length) { throw new UnsupportedOperationException(); }
        @Override
        public boolean skipFullyOrEnd(int length, boolean allowEndOfInput) { throw new UnsupportedOperationException(); }
        @Override
        public void peekFully(byte[] target, int offset, int length) throws EOFException {
            // Peeking past the end throws, and it never moves the read position.
            if (peekPosition + length > data.length) {
                throw new EOFException();
            }
            System.arraycopy(data, peekPosition, target, offset, length);
            peekPosition += length;
        }
        @Override
        public boolean peekFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) { throw new UnsupportedOperationException(); }
    }

    /**
     * Each int is narrowed to one byte, so 255 is stored as the byte 0xFF. The converter is
     * configured for 44100 Hz mono with the given encoding.
     */
    private static byte[] convert(int encoding, int... samples) throws Exception {
        PcmEncodingConverter converter = new PcmEncodingConverter();
        converter.configure(44100, 1, encoding);
        ByteBuffer input = ByteBuffer.allocate(samples.length);
        for (int sample : samples) {
            input.put((byte) sample);
        }
        // flip() makes the written bytes readable from the start before the buffer is queued.
        input.flip();
        converter.queueInput(input);
        ByteBuffer output = converter.drainOutput();
        byte[] bytes = new byte[output.remaining()];
        output.get(bytes);
        return bytes;
    }

    @Test
    public void pcmOf8And24And32BitsBecomes16Bit() throws Exception {
        // 8-bit input is unsigned with 128 as zero. 128 becomes the 16-bit sample 0, written as
        // bytes 0, 0. 255 is 127 above zero, so its high byte is 127 with a low byte of 0, written
        // little-endian as 0, 127.
        assertArrayEquals(new byte[]{0, 0, 0, 127}, convert(AudioFormat.ENCODING_PCM_8BIT, 128, 255));
        // With these two encodings, one 3-byte input sample (1, 2, 3) keeps its last two bytes, 2
        // and 3, and one 4-byte sample (1, 2, 3, 4) keeps 3 and 4.
        assertArrayEquals(new byte[]{2, 3}, convert(Integer.MIN_VALUE, 1, 2, 3));
        assertArrayEquals(new byte[]{3, 4}, convert(1073741824, 1, 2, 3, 4));
    }

    @Test
    public void id3TagIsReadFromBytes() throws Exception {
        byte[] title = "Oof".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        // ID3v2.4 header, then a TIT2 frame holding UTF-8 text (encoding byte 3).
        tag.write(new byte[]{'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) (11 + title.length)});
        tag.write(new byte[]{'T', 'I', 'T', '2', 0, 0, 0, (byte) (1 + title.length), 0, 0, 3});
        tag.write(title);
        // The tag is 24 bytes: a 10-byte header, then a frame of 10 header bytes, 1 encoding byte
        // and 3 text bytes. The header's size byte, 11 + 3 = 14, covers only what follows the
        // header.
        int tagLength = tag.size();
        tag.write(new byte[]{'O', 'g', 'g', 'S', 0, 2, 0, 0, 0, 0});
        BytesInput input = new BytesInput(tag.toByteArray());
        Metadata metadata = new Id3TagReader().readTag(input, null);
        assertEquals("TIT2", metadata.frames.get(0).id);
        assertEquals("Oof", metadata.frames.get(0).text);
        // The tag is only peeked: the stream's header after it is still there to read.
        assertEquals(0, input.getPosition());
        // The peek stops exactly at the end of the tag, at 24, before the bytes that follow it.
        assertEquals(tagLength, input.getPeekPosition());
    }

    @Test
    public void ebmlVarintsAreRead() throws Exception {
        VarintReader reader = new VarintReader();
        // 0x81 is a 1-byte varint, 0x40 0x02 a 2-byte one, and 0x1A starts a 4-byte one. After
        // them the input is exhausted.
        BytesInput input = new BytesInput(new byte[]{(byte) 0x81, 0x40, 0x02, 0x1A, 0x45, (byte) 0xDF, (byte) 0xA3});
        // The leading 1 bit marks the length, and it is removed when the third argument is true:
        // 0x81 gives 1, and the next call gives 0x4002 without its marker, which is 2.
        assertEquals(1, reader.readVarint(input, false, true, 8));
        assertEquals(2, reader.readVarint(input, false, true, 8));
        // With the third argument false the length bit is kept, so the four bytes come back
        // unchanged as 0x1A45DFA3. The limit of 4 equals the length read.
        assertEquals(0x1A45DFA3L, reader.readVarint(input, false, false, 4));
        // At the end of input, with the second argument true, the reader returns -1 instead of
        // throwing.
        assertEquals(-1, reader.readVarint(input, true, true, 8));
    }

    @Test
    public void assetIsFetchedToCallback() throws Exception {
        AssetFetcher<InputStream> fetcher = new AssetFetcher<InputStream>(
                RuntimeEnvironment.getApplication().getAssets(), "geoid_map/README.md") {
            @Override
            protected InputStream provideData(AssetManager assets, String path) throws IOException {
                return assets.open(path);
            }

            @Override
            protected void closeAsset(InputStream data) throws IOException {
                data.close();
            }
        };
        List<Object> results = new ArrayList<>();
        // results.get(0) is read right after this call, so the callback must have been invoked
        // before loadData returns.
        fetcher.loadData(LoadPriority.NORMAL, new Fetcher.Callback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                results.add(data);
            }

            @Override
            public void onLoadFailed(Exception e) {
                results.add(e);
            }
        });
        // A stream arrived, not an exception, and cleanup() then closes it through closeAsset.
        assertTrue(results.get(0) instanceof InputStream);
        fetcher.cleanup();
    }

    @Test
    public void bitmapIsEncodedToBytes() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        boolean[] recycled = {false};
        ResourceHolder<byte[]> bytes = new BitmapToBytesEncoder().encode(new ResourceHolder<Bitmap>() {
            @Override
            public Bitmap get() {
                return bitmap;
            }

            @Override
            public void recycle() {
                recycled[0] = true;
            }
        }, new EncodeOptions());
        // JPEG data starts with the SOI marker.
        assertEquals((byte) 0xFF, bytes.get()[0]);
        assertEquals((byte) 0xD8, bytes.get()[1]);
        // The encoder recycles the bitmap resource it was given once the bytes are produced.
        assertTrue(recycled[0]);
    }

    @Test
    public void streamIsDecodedToBitmap() throws Exception {
        Bitmap source = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        StreamBitmapDecoder decoder = new StreamBitmapDecoder(
                new Downsampler(new BitmapPoolAdapter()), new LruArrayPool());
        // The 64 × 32 source is decoded at the requested 16 × 8, a quarter of each side.
        Resource<Bitmap> decoded = decoder.decode(
                new ByteArrayInputStream(png.toByteArray()), 16, 8, new Options());
        assertEquals(16, decoded.get().getWidth());
        assertEquals(8, decoded.get().getHeight());
        // A uniformly red image stays exactly red after downsampling.
        assertEquals(Color.RED, decoded.get().getPixel(1, 1));
    }
}
