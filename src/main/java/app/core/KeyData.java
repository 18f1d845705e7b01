/*
 * Only namespaces the KeyMaterialType enum, whose single value is SYMMETRIC.
 */
package app.core;

/** Serialized key material with its type. */
final class KeyData {

    private KeyData() {
    }

    enum KeyMaterialType {
        SYMMETRIC
    }
}
