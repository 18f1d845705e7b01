/*
 * SettableFutureValue under another name, adding nothing.
 */
package app.core;

public class PendingFuture<V> extends SettableFutureValue<V> {
}
