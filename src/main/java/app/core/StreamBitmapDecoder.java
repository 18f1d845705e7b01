/*
 * Glide decoder that turns an InputStream into a Bitmap through a Downsampler. It makes sure the
 * stream is a pooled RecyclableStream, records read errors in an ExceptionCatcher, and lets the
 * callback rethrow those errors once the bitmap is ready. Pooled resources are released in a
 * finally block, so they are freed whether decoding succeeds or throws.
 */
package app.core;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.io.InputStream;

public final class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    private final Downsampler downsampler;
    private final ArrayPool byteArrayPool;

    public StreamBitmapDecoder(final Downsampler downsampler, final ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final boolean handles(InputStream source, Options options) {
        // Accepts every stream; problems show up only during decode.
        return true;
    }

    @Override
    public final Resource<Bitmap> decode(InputStream source, int width, int height, Options options) throws IOException {
        return decodeStream(source, width, height, options);
    }

    /**
     * Decodes a {@link Bitmap} from the given stream, wrapping it in a {@link RecyclableStream} when needed.
     */
    private Resource<Bitmap> decodeStream(final InputStream is, final int width, final int height,
                                          final Options options) throws IOException {
        final RecyclableStream bufferedStream;
        final boolean ownsStream;
        // A stream that is already a RecyclableStream belongs to the caller and must not be
        // released here.
        if (is instanceof RecyclableStream) {
            bufferedStream = (RecyclableStream) is;
            ownsStream = false;
        }
        else {
            bufferedStream = new RecyclableStream(is, byteArrayPool);
            ownsStream = true;
        }
        // The catcher wraps the stream and records any IOException, which the callback reads
        // later.
        final ExceptionCatcher catcher = ExceptionCatcher.obtain(bufferedStream);
        final ImageReader reader = new ImageReader(catcher);
        final ExceptionCheckingCallback callback =
                new ExceptionCheckingCallback(bufferedStream, catcher);

        try {
            return downsampler.decode(reader, width, height, options, callback);
        }
        finally {
            // The catcher is released on every path, including when decode throws.
            catcher.release();
            if (ownsStream) {
                // Only release the stream if it was wrapped here.
                bufferedStream.release();
            }
        }
    }

    static final class ExceptionCheckingCallback implements Downsampler.Callback {
        private final RecyclableStream stream;
        private final ExceptionCatcher exceptionHolder;

        ExceptionCheckingCallback(final RecyclableStream stream, final ExceptionCatcher exceptionHolder) {
            this.stream = stream;
            this.exceptionHolder = exceptionHolder;
        }

        @Override
        public final void closeStream() {
            // trim is the whole close step here; the stream itself is released in decodeStream's
            // finally block.
            stream.trim();
        }

        @Override
        public final void onBitmapReady(final BitmapPool pool, final Bitmap bitmap) {
            // A read error recorded during decoding overrides the result: a partially built bitmap
            // goes back to the pool so its memory is reused, and the IOException is thrown even
            // though this method declares none.
            final IOException e = exceptionHolder.exception;
            if (e != null) {
                if (bitmap != null) {
                    pool.put(bitmap);
                }
                throw sneakyThrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Java erases generics, so this cast is unchecked and the original checked exception
            // propagates unwrapped.
            throw (T) thrown;
        }
    }
}
