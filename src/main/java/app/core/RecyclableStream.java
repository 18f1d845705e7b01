/*
 * A BufferedInputStream that borrows its buffer from a pool and returns it on release.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * A buffered stream whose buffer comes from, and goes back to, an array pool.
 */
final class RecyclableStream extends BufferedInputStream {
    private final ArrayPool byteArrayPool;

    RecyclableStream(InputStream in, ArrayPool byteArrayPool) {
        // Right after super makes a one-byte buffer, it is replaced with a pooled standard-size
        // array.
        super(in, 1);
        this.byteArrayPool = byteArrayPool;
        buf = byteArrayPool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);
    }

    /** Stops the buffer growing for the mark: the mark limit becomes the buffer's size. */
    synchronized void trim() {
        // Without this, a mark with a larger limit could let the stream grow buf beyond the pooled
        // array.
        marklimit = buf.length;
    }

    /** Gives the buffer back to the pool; the stream cannot be read afterwards. */
    synchronized void release() {
        if (buf != null) {
            byteArrayPool.put(buf);
            // Setting buf to null makes a second release do nothing, so the array goes back to the
            // pool only once.
            buf = null;
        }
    }
}
