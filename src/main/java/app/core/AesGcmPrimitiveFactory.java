/*
 * Turns an AES cipher key into an AES-GCM primitive built from the key's raw value and the version
 * in its key info; any other key object fails the cast with ClassCastException.
 */
package app.core;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

final class AesGcmPrimitiveFactory extends PrimitiveFactory {
   AesGcmPrimitiveFactory(Class primitiveClass) {
      super(primitiveClass);
   }

   @Override
   public final Object createPrimitive(Object keyObject) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
      AesCipherKey key = (AesCipherKey)keyObject;
      return new AesGcmPrimitive(key.params.getKeyValue(), key.getKeyInfo().version);
   }
}
