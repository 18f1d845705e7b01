/*
 * Hands out the same array on every get, without copying, so a caller's changes are seen by all
 * later callers.
 */
package app.core;

/**
 * A byte array held as a resource; it has nothing to recycle.
 */
final class BytesResource implements ResourceHolder<byte[]> {
    private final byte[] bytes;

    BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public void recycle() {}
}
