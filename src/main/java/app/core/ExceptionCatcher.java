/*
 * Lets code that cannot handle checked read errors consume a stream. read and skip catch an
 * IOException, store it, and report end of stream or zero bytes skipped, so callers must check
 * exception afterwards. A static pool recycles instances: obtain reuses a pooled one or makes a
 * new one, and release clears it and returns it for the next caller.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Wraps a stream so that a read failure ends the stream and is kept in {@link #exception}
 * instead of being thrown. Instances are pooled: obtain, then release.
 */
final class ExceptionCatcher extends InputStream {
    private static final ArrayDeque<ExceptionCatcher> POOL = new ArrayDeque<>();

    private InputStream wrapped;
    IOException exception;

    static ExceptionCatcher obtain(InputStream toWrap) {
        ExceptionCatcher catcher;
        synchronized (POOL) {
            catcher = POOL.poll();
        }
        // The pool lock covers only the poll, so when the pool is empty a new instance is made
        // outside the lock.
        if (catcher == null) {
            catcher = new ExceptionCatcher();
        }
        catcher.wrapped = toWrap;
        return catcher;
    }

    void release() {
        // Cleared before pooling, so the next user neither sees a stale failure nor keeps the old
        // stream reachable through this instance.
        exception = null;
        wrapped = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public int read() {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            return wrapped.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public long skip(long count) {
        try {
            return wrapped.skip(count);
        } catch (IOException e) {
            exception = e;
            // A failed skip shows as zero bytes skipped, the same result as a skip at end of
            // stream.
            return 0;
        }
    }

    @Override
    public int available() throws IOException {
        // Unlike the reads, available, reset and close still throw their IOException to the
        // caller.
        return wrapped.available();
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }
}
