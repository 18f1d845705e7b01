/*
 * Computes a base-31 polynomial hash over a byte range; because each call resumes from h, adjacent
 * ranges hashed in separate calls give the same result as one call over both.
 */
package app.core;

final class Hashing {

    private Hashing() {
    }

    /** Continues the hash {@code h} over {@code length} bytes from {@code offset}. */
    static int partialHash(int h, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            h = h * 31 + bytes[i];
        }
        return h;
    }
}
