/*
 * Mutable scratch state passed between parse steps: the latest read values and a fixed extension
 * registry.
 */
package app.core;

/** Results of the last {@link ByteParser} read, and the registry parsing uses. */
final class ParseContext {

    /** The last varint32 read. */
    int tag;
    /** The last varint64 read. */
    long longValue;
    /** The last bytes read. */
    Object value;
    /**
     * Final, unlike the read values, which each read overwrites.
     */
    final ExtensionRegistry extensionRegistry;

    ParseContext(ExtensionRegistry extensionRegistry) {
        this.extensionRegistry = extensionRegistry;
    }
}
