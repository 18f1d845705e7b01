/*
 * Subclasses supply storage and byte access, while this class provides the copying factories,
 * range checks, UTF-8 decoding and a lazily cached hash. copyFrom and readFrom always build an
 * ArrayByteString over an array nobody else holds. toByteArray relies on the subclass copyTo, and
 * hashCode relies on partialHash, seeded with the size.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Immutable sequence of bytes, the base of {@link ArrayByteString} and its bounded form.
 */
public abstract class ByteString implements ByteSequence {

    /**
     * One shared instance for zero-length results; readFrom and ByteParser.readBytes return it
     * instead of allocating.
     */
    public static final ByteString EMPTY = new ArrayByteString(new byte[0]);

    /** Cached hash; 0 means not computed yet. */
    int hash = 0;

    ByteString() {
    }

    /** Copies {@code size} bytes of {@code bytes} from {@code offset}. */
    static ByteString copyFrom(byte[] bytes, int offset, int size) {
        // Checking first means a bad range throws IndexOutOfBoundsException before any array is
        // allocated; a size of 0 still allocates a new empty string.
        checkRange(offset, offset + size, bytes.length);
        byte[] copy = new byte[size];
        System.arraycopy(bytes, offset, copy, 0, size);
        return new ArrayByteString(copy);
    }

    /** Reads the stream to its end. */
    public static ByteString readFrom(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 4096-byte chunks until read reports -1, blocking as the stream does; the stream
        // is left open.
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.size() == 0 ? EMPTY : new ArrayByteString(out.toByteArray());
    }

    /** Checks that {@code [begin, end)} lies in {@code [0, size)} and returns its length. */
    static int checkRange(int begin, int end, int size) {
        int length = end - begin;
        // OR-ing the four values sets the sign bit if any of them is negative, so the in-range
        // case costs one comparison. Begin 0, end 4, size 4 returns 4, while begin 2, end 5, size
        // 4 gives size - end = -1 and throws the end-index message.
        if ((begin | end | length | (size - end)) < 0) {
            if (begin < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + begin + " < 0");
            }
            if (end < begin) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + begin + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    public abstract byte byteAt(int index);

    /** Like byteAt, without the bounds check. */
    abstract byte internalByteAt(int index);

    public abstract int size();

    public abstract ByteString substring(int beginIndex, int endIndex);

    @Override
    public abstract boolean isValidUtf8();

    /** Continues a UTF-8 check from {@code state}; returns 0 when complete, -1 when malformed. */
    protected abstract int partialIsValidUtf8(int state, int offset, int length);

    public abstract CodedInputStream newCodedInput();

    protected abstract String toString(Charset charset);

    @Override
    public final String toUtf8String() {
        // An empty string skips decoding entirely.
        return size() == 0 ? "" : toString(StandardCharsets.UTF_8);
    }

    abstract void writeTo(ByteWriter writer) throws CodedOutput.WriteFailure;

    protected abstract int partialHash(int h, int offset, int length);

    protected abstract void copyTo(byte[] target, int sourceOffset, int targetOffset, int numberToCopy);

    public final byte[] toByteArray() {
        int size = size();
        byte[] result = new byte[size];
        // Always fills a fresh array, so callers may change the result without touching this
        // string.
        copyTo(result, 0, 0, size);
        return result;
    }

    @Override
    public abstract boolean equals(Object o);

    @Override
    public final int hashCode() {
        // The field is read once into a local; two threads may both compute on first use and each
        // store their result.
        int h = hash;
        if (h == 0) {
            int size = size();
            h = partialHash(size, 0, size);
            // A computed 0 is stored as 1, because 0 marks "not computed" and would otherwise be
            // recomputed on every call.
            if (h == 0) {
                h = 1;
            }
            hash = h;
        }
        return h;
    }
}
