/*
 * Subclasses supply a Builder whose buildPartial returns a KeyProto.
 */
package app.core;

/** A key message; its builder makes empty instances. */
public abstract class KeyProto {

    abstract Builder newBuilder();

    interface Builder {
        KeyProto buildPartial();
    }
}
