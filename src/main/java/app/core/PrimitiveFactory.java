/*
 * Base for factories that turn a key into a primitive of a fixed class, throwing
 * GeneralSecurityException when that fails.
 */
package app.core;

import java.security.GeneralSecurityException;

/** Makes a primitive of {@link #primitiveClass} from a key. */
abstract class PrimitiveFactory {

    final Class<?> primitiveClass;

    PrimitiveFactory(Class<?> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public abstract Object createPrimitive(Object key) throws GeneralSecurityException;
}
