/*
 * Wraps a byte array reference; flags is always zero.
 */
package app.core;

public final class ByteArrayHolder {
    final int flags;
    public final byte[] data;

    public ByteArrayHolder(byte[] data) {
        this.flags = 0;
        this.data = data;
    }
}
