/*
 * Immutable wrapper around one ResultHolder.
 */
package app.core;

public final class AsyncResult {
    public final ResultHolder holder;

    public AsyncResult(ResultHolder holder) {
        this.holder = holder;
    }
}
