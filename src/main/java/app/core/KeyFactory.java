/*
 * Keeps the format's Class object, fixed at construction.
 */
package app.core;

/** Makes keys of type K from formats of type F. */
abstract class KeyFactory<F, K> {

    final Class<F> formatClass;

    KeyFactory(Class<F> formatClass) {
        this.formatClass = formatClass;
    }
}
