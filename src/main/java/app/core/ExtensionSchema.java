/*
 * Defines the extension operations for a message: detect, read, make writable, look up by number,
 * parse and freeze. T is the descriptor type.
 */
package app.core;

/** Access to the extensions of messages whose descriptors are of type T. */
abstract class ExtensionSchema<T> {

    abstract boolean hasExtensions(Object defaultInstance);

    abstract ExtensionSet<T> getExtensions(Object message);

    /** Makes the message's extensions writable. */
    abstract void prepareExtensions(Object message);

    abstract Object findExtensionByNumber(ExtensionRegistry registry, Object defaultInstance, int number);

    abstract void parseExtension(Object extension);

    abstract void parseMessageSetItem(Object extension);

    abstract void makeImmutable(Object message);
}
