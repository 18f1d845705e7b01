/*
 * Binds a key factory for AES-GCM formats to the key manager passed in; both are stored unchanged.
 */
package app.core;

/** The AES-GCM key factory of a key manager. */
final class KeyFactoryImpl extends KeyFactory<AesGcmKeyFormat, AesGcmKey> {

    final KeyManagerBase manager;

    KeyFactoryImpl(KeyManagerBase manager, Class<AesGcmKeyFormat> formatClass) {
        super(formatClass);
        this.manager = manager;
    }
}
