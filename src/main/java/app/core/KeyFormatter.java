/*
 * Holds one primitive Class object, set at construction and never changed.
 */
package app.core;

/** Names the primitive class a key manager serves. */
final class KeyFormatter {

    final Class<?> primitiveClass;

    KeyFormatter(Class<?> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }
}
