package app.core;

/** A ByteString with no child strings: its bytes compare directly. */
abstract class ByteStringBase extends ByteString {

    /** Compares this string's first {@code length} bytes with {@code other}'s from {@code offset}. */
    abstract boolean rangeEquals(ByteString other, int offset, int length);
}
