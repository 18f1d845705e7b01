/*
 * Keeps flag bits in one package-visible int; clear resets every flag to zero.
 */
package app.core;

/**
 * Flags shared by media buffers.
 */
public abstract class BufferBase {
    int flags;

    public void clear() {
        flags = 0;
    }

    protected final boolean isFlagSet(int flag) {
        // True only when all bits of flag are set, and always true for a zero flag.
        return (flags & flag) == flag;
    }
}
