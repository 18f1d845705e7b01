/*
 * Pull-style reader: peekTag looks at the next tag, readTag consumes it, and then a typed read or
 * skipField consumes that field's value.
 */
package app.core;

/** Reads a message field by field. */
interface MessageReader {

    /** The next tag without consuming it, or Integer.MAX_VALUE at the end. */
    int peekTag() throws InvalidProtocolBufferException;

    /**
     * Consumes the tag that peekTag would return.
     */
    int readTag() throws InvalidProtocolBufferException;

    int readInt32() throws InvalidProtocolBufferException;

    ByteString readBytes() throws InvalidProtocolBufferException;

    /** Skips the current field; false when it is an end-group tag. */
    boolean skipField() throws InvalidProtocolBufferException;
}
