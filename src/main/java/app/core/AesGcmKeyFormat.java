/*
 * Holds no members and, with a private constructor, cannot be instantiated.
 */
package app.core;

/** Format of new AES-GCM keys. */
final class AesGcmKeyFormat {

    private AesGcmKeyFormat() {
    }
}
