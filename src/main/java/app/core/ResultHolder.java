/*
 * post hands the set to the executor and returns at once; since the future completes only once,
 * any post after the first is dropped.
 */
package app.core;

import java.util.concurrent.Executor;

/**
 * A settable result whose value is set on the holder's executor.
 */
public final class ResultHolder extends SettableFutureValue<Object> {
    private final Executor executor;

    public ResultHolder(Executor executor) {
        this.executor = executor;
    }

    public void post(Object result) {
        executor.execute(() -> set(result));
    }
}
