/*
 * Private constructor and no members, so the type is never instantiated.
 */
package app.core;

/** The AES-GCM primitive kind a key manager names. */
final class AesGcmKeyFormatProto {

    private AesGcmKeyFormatProto() {
    }
}
