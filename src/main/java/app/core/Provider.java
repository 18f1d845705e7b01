/*
 * Pairs a value with an executor. get returns the value as stored, and the executor is read from
 * its field.
 */
package app.core;

import java.util.concurrent.Executor;

/**
 * A value paired with the executor its calls are made on.
 */
public class Provider<T> {
    public final T listener;
    public final Executor executor;

    public Provider(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    public T get() {
        return listener;
    }
}
