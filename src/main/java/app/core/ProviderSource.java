/*
 * A supplier-style interface. Implementers write only get, because create just returns it.
 */
package app.core;

/**
 * Supplies a value each time it is asked; create() is another name for get().
 */
public interface ProviderSource<T> {
    T get();

    default T create() {
        return get();
    }
}
