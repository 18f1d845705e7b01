package app.core;

import java.util.concurrent.CompletableFuture;

/** A future completed from outside, by a callback. */
public final class SettableResultFuture<T> extends CompletableFuture<T> implements ResultFuture<T> {
}
