/*
 * An abstract base that keeps a key class and a formatter from construction and leaves the
 * factory, parsing, type name, material type and validation to subclasses; validateKey signals a
 * bad key by throwing GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

/** Manages one key type: parsing, validation and the key factory. */
abstract class KeyManagerBase {

    final Class<?> keyClass;
    final KeyFormatter formatter;

    KeyManagerBase(Class<?> keyClass, KeyFormatter formatter) {
        this.keyClass = keyClass;
        this.formatter = formatter;
    }

    public abstract KeyFactory<?, ?> keyFactory();

    /** Parses a serialized key. */
    public abstract KeyProto createKey(ByteString serialized);

    public abstract String getKeyType();

    public abstract KeyData.KeyMaterialType getKeyMaterialType();

    public abstract void validateKey(KeyProto keyProto) throws GeneralSecurityException;
}
