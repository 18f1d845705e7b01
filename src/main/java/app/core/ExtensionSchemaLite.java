/*
 * Implements the extension operations for extendable generated messages by casting each message
 * and working on its extensions field. Lookups go to the registry. prepareExtensions swaps a
 * frozen set for a mutable copy before any write.
 */
package app.core;

/** Extensions of {@link GeneratedMessage.ExtendableMessage}. */
final class ExtensionSchemaLite extends ExtensionSchema<FieldDescriptor> {

    @Override
    boolean hasExtensions(Object defaultInstance) {
        // False for messages that cannot carry extensions, so callers can skip the extension path
        // for them.
        return defaultInstance instanceof GeneratedMessage.ExtendableMessage;
    }

    @Override
    ExtensionSet<FieldDescriptor> getExtensions(Object message) {
        return ((GeneratedMessage.ExtendableMessage) message).extensions;
    }

    @Override
    void prepareExtensions(Object message) {
        GeneratedMessage.ExtendableMessage extendable = (GeneratedMessage.ExtendableMessage) message;
        // A frozen set is left intact and replaced by a fresh set holding the same entries, so any
        // other holder of the old set is not affected.
        if (extendable.extensions.fields.immutable) {
            ExtensionSet<FieldDescriptor> copy = new ExtensionSet<>();
            copy.mergeFrom(extendable.extensions);
            extendable.extensions = copy;
        }
    }

    @Override
    Object findExtensionByNumber(ExtensionRegistry registry, Object defaultInstance, int number) {
        // With the empty registry, the only registry that exists, this is always null.
        return registry.findLiteExtensionByNumber(defaultInstance, number);
    }

    // Only a found extension reaches the two parse calls; no registry here holds one.
    @Override
    void parseExtension(Object extension) {
        throw new UnsupportedOperationException("No registered extensions");
    }

    @Override
    void parseMessageSetItem(Object extension) {
        throw new UnsupportedOperationException("No registered extensions");
    }

    @Override
    void makeImmutable(Object message) {
        ((GeneratedMessage.ExtendableMessage) message).makeExtensionsImmutable();
    }
}
