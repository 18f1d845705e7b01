/*
 * Exposes a message's unknown fields in two forms: T is the form stored on the message and B the
 * form being filled or merged. setUnknownFields stores a B back on the message, and merge combines
 * two stored sets into a B, as Merger uses it.
 */
package app.core;

/** Access to a message's unknown fields: T is the field set, B the form being built. */
interface MessageInfo<T, B> {

    T getUnknownFields(Object message);

    /** A mutable copy of the message's unknown fields. */
    B copyUnknownFields(Object message);

    void setUnknownFields(Object message, B fields);

    /**
     * Adds value to fields under field number as one length-delimited entry.
     */
    void addLengthDelimitedField(B fields, int number, ByteString value);

    /** Reads one field from the reader into {@code fields}; false at an end-group tag. */
    boolean mergeFieldFrom(B fields, MessageReader reader) throws InvalidProtocolBufferException;

    B merge(T message, T other);

    /**
     * Freezes the message's unknown fields.
     */
    void makeImmutable(Object message);

    /** Size of the fields written as message-set items. */
    int getSerializedSize(T fields);

    /** Writes the fields as message-set items. */
    void writeUnknownFields(T fields, MessageWriter writer) throws ProtoExceptions.WriteException;
}
