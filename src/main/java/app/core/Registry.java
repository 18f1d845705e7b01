/*
 * A function-like interface that maps an input of type F to a result of type T.
 */
package app.core;

public interface Registry<F, T> {
    T apply(F input);
}
