/*
 * A Provider subtype that passes a value and an executor straight to its superclass.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorBinding<T> extends Provider<T> {
    public ExecutorBinding(T listener, Executor executor) {
        super(listener, executor);
    }
}
