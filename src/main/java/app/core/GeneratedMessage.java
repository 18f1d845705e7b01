/*
 * Gives generated messages a place for unknown fields and, in the extendable subclass, an
 * extension set that is frozen by setting its fields' immutable flag.
 */
package app.core;

/** A generated message: its unknown fields, and extensions for the extendable kind. */
abstract class GeneratedMessage extends ProtoMessage {

    /** The shared empty set until the first unknown field arrives. */
    UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

    static class ExtendableMessage extends GeneratedMessage {

        ExtensionSet<FieldDescriptor> extensions = new ExtensionSet<>();

        void makeExtensionsImmutable() {
            extensions.fields.immutable = true;
        }
    }

    /** An extension's descriptor. */
    static final class GeneratedExtension {
    }
}
