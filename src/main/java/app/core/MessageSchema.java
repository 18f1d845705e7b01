/*
 * Schema for MessageSet-style messages, whose content is handled only as extensions and unknown
 * fields. Every operation here (hashing, equality, sizing, writing, merging and parsing) combines
 * the message's unknown fields, reached through messageInfo, with its extension set, reached
 * through extensionSchema. The hasExtensions flag is fixed once from the default instance and lets
 * those paths skip extension work. Parsing comes in two forms: mergeFromStream pulls tags from a
 * MessageReader, while mergeFromBytes walks a byte array with a ParseContext that carries the
 * current tag and value.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

final class MessageSchema<T> implements MessageSchemaInterface<T> {
    private final MessageInfo<?, ?> messageInfo;
    /**
     * Computed once in the constructor from the default instance; when false, hashing, equality,
     * sizing and merging ignore extensions.
     */
    private final boolean hasExtensions;
    private final ExtensionSchema<?> extensionSchema;
    private final KeyProto defaultInstance;

    private MessageSchema(MessageInfo<?, ?> messageInfo, ExtensionSchema<?> extensionSchema, KeyProto defaultInstance) {
        this.messageInfo = messageInfo;
        this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    static <T> MessageSchema<T> create(MessageInfo<?, ?> messageInfo, ExtensionSchema<?> extensionSchema, KeyProto defaultInstance) {
        return new MessageSchema<>(messageInfo, extensionSchema, defaultInstance);
    }

    @Override
    public final boolean isInitialized(T message) {
        // Only the extension set is checked; unknown fields never make a message uninitialized.
        return extensionSchema.getExtensions(message).isInitialized();
    }

    @Override
    public final int computeHashCode(T message) {
        int hashCode = messageInfo.getUnknownFields(message).hashCode();
        if (hasExtensions) {
            // Combines the two hashes as unknown * 53 + extensions, e.g. hashes 2 and 7 give 113.
            hashCode = (hashCode * 53) + extensionSchema.getExtensions(message).hashCode();
        }
        return hashCode;
    }

    @Override
    public final T newInstance() {
        // A fresh message comes from a builder of the default instance; buildPartial skips the
        // initialization check.
        return (T) defaultInstance.newBuilder().buildPartial();
    }

    @Override
    public final void writeTo(T message, MessageWriter writer)
        throws ProtoExceptions.WriteException {
        Iterator entryIterator = extensionSchema.getExtensions(message).iterator();
        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            FieldDescriptor descriptor = (FieldDescriptor) entry.getKey();
            // Each MessageSet item must be a single, unpacked, message-typed extension; anything
            // else aborts the write.
            if (descriptor.getLiteType() != ProtoFieldType.MESSAGE || descriptor.isRepeated() || descriptor.isPacked()) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            // Lazily parsed entries are unwrapped through their LazyField so the writer gets the
            // field's value.
            boolean isLazy = entry instanceof LazyEntry;
            // All extensions are written first, and the unknown fields after them.
            writer.writeField(descriptor.getNumber(), isLazy ? ((LazyField) ((LazyEntry) entry).rawEntry.getValue()).getValue() : entry.getValue());
        }
        ((MessageInfo) messageInfo).writeUnknownFields(messageInfo.getUnknownFields(message), writer);
    }

    @Override
    public final void mergeFromStream(T message, MessageReader reader, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        // Unknown fields are gathered in a copy and stored back in the finally block, so fields
        // read before an error or an early return are kept.
        Object unknownFieldInfo = messageInfo.copyUnknownFields(message);
        extensionSchema.prepareExtensions(message);
        try {
            boolean keepReading;
            do {
                // A peeked tag of Integer.MAX_VALUE ends parsing; this return still passes through
                // the finally block.
                if (reader.peekTag() == Integer.MAX_VALUE) {
                    return;
                }
                int tag = reader.readTag();
                // Tag 11 is (1 << 3) | 3, the start-group tag of field 1, which wraps one
                // MessageSet item.
                if (tag == 11) {
                    int typeId = 0;
                    Object extension = null;
                    ByteString rawBytes = null;
                    // Inside the group the type id and the payload may come in either order, so
                    // both are held until the group closes.
                    while (reader.peekTag() != Integer.MAX_VALUE) {
                        // Inner loop
                        int fieldTag = reader.readTag();
                        // Tag 16 is field 2 with varint wire type: the item's type id, used to
                        // look up a registered extension.
                        if (fieldTag == 16) {
                            typeId = reader.readInt32();
                            extension = extensionSchema.findExtensionByNumber(extensionRegistry, this.defaultInstance, typeId);
                            continue;
                        }
                        // Tag 26 is field 3, length-delimited: the item's payload; raw bytes are
                        // kept only when no extension was found for the type id so far.
                        if (fieldTag == 26) {
                            if (extension != null) {
                                extensionSchema.parseExtension(extension);
                                continue;
                            } else {
                                rawBytes = reader.readBytes();
                                continue;
                            }
                        }
                        // Any other field inside the group is skipped; a false result from
                        // skipField stops the inner loop.
                        if (!reader.skipField()) {
                            break;
                        }
                        continue;
                    }
                    // The group must close with tag 12, (1 << 3) | 4, the end-group tag of field
                    // 1.
                    if (reader.readTag() != 12) {
                        throw InvalidProtocolBufferException.invalidEndTag();
                    }
                    // Payload bytes whose type id matched no extension become an unknown
                    // length-delimited field numbered by the type id.
                    if (rawBytes != null) {
                        if (extension != null) {
                            extensionSchema.parseMessageSetItem(extension);
                        } else {
                            ((MessageInfo) messageInfo).addLengthDelimitedField(unknownFieldInfo, typeId, rawBytes);
                        }
                    }
                } else {
                    // Outside items only length-delimited fields (wire type 2) are looked up;
                    // others are skipped, and skipField's result decides whether to continue.
                    if ((tag & 7) != 2) {
                        keepReading = reader.skipField();
                        continue;
                    }
                    // tag >>> 3 drops the wire type to give the field number, e.g. tag 42 gives
                    // field 5.
                    Object extension = extensionSchema.findExtensionByNumber(extensionRegistry, this.defaultInstance, tag >>> 3);
                    if (extension == null) {
                        // Unregistered fields are merged into the unknown-field copy, and that
                        // call's result decides whether to keep reading.
                        keepReading = ((MessageInfo) messageInfo).mergeFieldFrom(unknownFieldInfo, reader);
                        continue;
                    }
                    extensionSchema.parseExtension(extension);
                }
                keepReading = true;
            } while (keepReading);
        } finally {
            ((MessageInfo) messageInfo).setUnknownFields(message, unknownFieldInfo);
        }
    }

    @Override
    public final void mergeFromBytes(T message, byte[] data, int position, int limit, ParseContext context) throws InvalidProtocolBufferException {
        GeneratedMessage generatedMessage = (GeneratedMessage) message;
        UnknownFieldSet unknownFields = generatedMessage.unknownFields;
        // The shared default UnknownFieldSet is replaced on the message by a new one before
        // anything is added to it.
        if (unknownFields == UnknownFieldSet.getDefaultInstance()) {
            unknownFields = UnknownFieldSet.newInstance();
            generatedMessage.unknownFields = unknownFields;
        }
        GeneratedMessage.ExtendableMessage extendableMessage = (GeneratedMessage.ExtendableMessage) message;
        extendableMessage.makeExtensionsImmutable();
        GeneratedMessage.GeneratedExtension extension = null;
        // position advances through data until it reaches limit; each pass parses one tag and its
        // field.
        while (position < limit) {
            // Outer loop
            position = ByteParser.readVarint32(data, position, context);
            // readVarint32 leaves the decoded tag in context.tag and returns the position just
            // after it.
            int tag = context.tag;
            // For fields that are not items, length-delimited ones are checked against the
            // registry and otherwise parsed into unknownFields; the rest are skipped.
            if (tag != 11) {
                boolean lengthDelimited = (tag & 7) == 2;
                if (lengthDelimited) {
                    extension = (GeneratedMessage.GeneratedExtension) extensionSchema.findExtensionByNumber(context.extensionRegistry, defaultInstance, tag >>> 3);
                    if (extension != null) {
                        ExtensionGuard.check();
                        throw new NoSuchMethodError();
                    }
                    position = ByteParser.parseUnknownField(tag, data, position, limit, unknownFields, context);
                } else {
                    position = ByteParser.skipField(tag, data, position, limit, context);
                }
            } else {
                // For an item group, the type id and payload are collected until end tag 12 or the
                // end of the data.
                int typeId = 0;
                ByteString rawBytes = null;
                while (position < limit) {
                    // Inner loop
                    position = ByteParser.readVarint32(data, position, context);
                    int fieldTag = context.tag;
                    int fieldNumber = fieldTag >>> 3;
                    int wireType = fieldTag & 7;
                    // Field 2 with wire type 0 carries the type id; field 3 with wire type 2
                    // carries the payload, which readBytes leaves in context.value.
                    if (fieldNumber != 2) {
                        if (fieldNumber == 3) {
                            if (extension != null) {
                                ExtensionGuard.check();
                                throw new NoSuchMethodError();
                            }
                            if (wireType == 2) {
                                position = ByteParser.readBytes(data, position, context);
                                rawBytes = (ByteString) context.value;
                                continue;
                            }
                        }
                    } else if (wireType == 0) {
                        position = ByteParser.readVarint32(data, position, context);
                        typeId = context.tag;
                        extension = (GeneratedMessage.GeneratedExtension) extensionSchema.findExtensionByNumber(context.extensionRegistry, defaultInstance, typeId);
                        continue;
                    }
                    // Tag 12 closes the group; any other field inside it is skipped.
                    if (fieldTag == 12) {
                        break;
                    }
                    position = ByteParser.skipField(fieldTag, data, position, limit, context);
                }
                if (rawBytes != null) {
                    // The payload is stored under tag (typeId << 3) | 2, e.g. type id 5 gives 42,
                    // the length-delimited tag of field 5.
                    unknownFields.addLengthDelimited((typeId << 3) | 2/*WIRETYPE_LENGTH_DELIMITED*/, rawBytes);
                }
            }
        }
        // Stopping anywhere but exactly at limit means a field ran past the end of the slice,
        // reported as a parse failure.
        if (position != limit) {
            throw InvalidProtocolBufferException.parseFailure();
        }
    }

    @Override
    public final boolean messageEquals(T message1, T message2) {
        // Unknown fields are compared first; extensions count only when the default instance has
        // any.
        if (!messageInfo.getUnknownFields(message1).equals(messageInfo.getUnknownFields(message2))) {
            return false;
        }
        if (hasExtensions) {
            return extensionSchema.getExtensions(message1).equals(extensionSchema.getExtensions(message2));
        }
        return true;
    }

    @Override
    public final void makeImmutable(T message) {
        messageInfo.makeImmutable(message);
        extensionSchema.makeImmutable(message);
    }

    @Override
    public final int getSerializedSize(T message) {
        int size = 0;
        // The size is the unknown fields' encoded size plus, when extensions exist, the computed
        // size of each extension field.
        size += ((MessageInfo) messageInfo).getSerializedSize(messageInfo.getUnknownFields(message));
        if (hasExtensions) {
            ExtensionSet<?> extensions = extensionSchema.getExtensions(message);
            int extensionSize = 0;
            // Fields reached by index and those returned by getEntries are summed in two separate
            // passes.
            for (int i = 0; i < extensions.fields.getNumFields(); i++) {
                extensionSize += ExtensionSet.computeFieldSize(extensions.fields.getFieldAt(i));
            }
            for (Map.Entry<?, Object> entry : extensions.fields.getEntries()) {
                extensionSize += ExtensionSet.computeFieldSize(entry);
            }
            size += extensionSize;
        }
        return size;
    }

    @Override
    public final void mergeMessage(T message1, T message2) {
        // Unknown fields are merged through Merger, and extensions only when the default instance
        // has any.
        Merger.mergeUnknownFields(messageInfo, message1, message2);
        if (hasExtensions) {
            Merger.mergeExtensions(extensionSchema, message1, message2);
        }
    }
}
