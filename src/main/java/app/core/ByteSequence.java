/*
 * Two operations: decode the bytes as UTF-8 text, or check that they are well-formed UTF-8.
 */
package app.core;

/** Bytes that read as a UTF-8 string; {@link ByteString} is one. */
interface ByteSequence {

    String toUtf8String();

    boolean isValidUtf8();
}
