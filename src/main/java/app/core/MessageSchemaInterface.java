/*
 * Operations on messages of type T: creation, equality and hashing, merging from another message,
 * a reader or a byte range, freezing, the initialization check, sizing and writing.
 */
package app.core;

/** Reads, writes, merges and compares messages of type T. */
interface MessageSchemaInterface<T> {

    T newInstance();

    boolean messageEquals(T message1, T message2);

    int computeHashCode(T message);

    void mergeMessage(T message1, T message2);

    void mergeFromStream(T message, MessageReader reader, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException;

    /**
     * Reads data from position up to limit; context carries the values of the last read between
     * steps.
     */
    void mergeFromBytes(T message, byte[] data, int position, int limit, ParseContext context)
            throws InvalidProtocolBufferException;

    void makeImmutable(T message);

    boolean isInitialized(T message);

    int getSerializedSize(T message);

    void writeTo(T message, MessageWriter writer) throws ProtoExceptions.WriteException;
}
