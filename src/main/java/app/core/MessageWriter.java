package app.core;

/** Writes message fields. */
interface MessageWriter {

    /** Writes {@code value} as the message-set item of {@code fieldNumber}. */
    void writeField(int fieldNumber, Object value) throws ProtoExceptions.WriteException;
}
