/*
 * A listenable future type, which the chaining helper transform returns.
 */
package app.core;

public interface FutureValue<V> extends ListenableFuture<V> {
}
