/*
 * Contract for one key type that builds key data and protos and yields P primitives; getPrimitive
 * may throw GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface KeyManager<P> {

    KeyData getKeyData(ByteString keyFormat);
    P getPrimitive(KeyProto keyProto) throws GeneralSecurityException;
    P createPrimitive(ByteString keyData);
    String getKeyType();
    KeyProto createKeyProto(ByteString keyFormat);
    Class<P> getPrimitiveClass();
}
