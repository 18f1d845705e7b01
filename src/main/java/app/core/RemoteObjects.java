/*
 * Static factory that wraps any value, null included, in a Wrapped instance that only stores it.
 */
package app.core;

/** Wraps a local object to be handed to a remote service. */
final class RemoteObjects {
    private RemoteObjects() {
    }

    static RemoteObject wrap(Object value) {
        return new Wrapped(value);
    }

    static final class Wrapped implements RemoteObject {
        final Object value;

        Wrapped(Object value) {
            this.value = value;
        }
    }
}
