/*
 * Holds serialized bytes and returns them unchanged as its value.
 */
package app.core;

/** A field value kept in serialized form. */
final class LazyField {

    private final ByteString bytes;

    LazyField(ByteString bytes) {
        this.bytes = bytes;
    }

    /** The serialized value. */
    Object getValue() {
        return bytes;
    }
}
