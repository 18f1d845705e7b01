/*
 * Describes AES-GCM keys to the key-manager base. The constructor gives the base the key class and
 * a formatter over the key-format proto. createKey parses serialized bytes with an empty extension
 * registry, and validateKey checks the key's version and key size with Validators. The key
 * material is marked symmetric.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class AesGcmKeyManager extends KeyManagerBase {
   AesGcmKeyManager() {
      super(AesGcmKey.class, new KeyFormatter(AesGcmKeyFormatProto.class));
   }

   @Override
   public final KeyFactory<AesGcmKeyFormat, AesGcmKey> keyFactory() {
      return new KeyFactoryImpl(this, AesGcmKeyFormat.class);
   }

   @Override
   public final KeyProto createKey(ByteString serialized) {
      return AesGcmKey.fromByteString(serialized, ExtensionRegistry.getEmptyRegistry());
   }

   @Override
   public final String getKeyType() {
      return "type.googleapis.com/google.crypto.tink.AesGcmKey";
   }

   @Override
   public final KeyData.KeyMaterialType getKeyMaterialType() {
      return KeyData.KeyMaterialType.SYMMETRIC;
   }

   @Override
   public final void validateKey(KeyProto keyProto) throws GeneralSecurityException {
      AesGcmKey key = (AesGcmKey)keyProto;
      Validators.validateVersion(key.version);
      Validators.validateKeySize(key.params.getKeySize());
   }
}
