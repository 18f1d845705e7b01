package app.core;

import java.util.concurrent.Callable;

/**
 * Runs submitted work and hands back its future.
 */
public interface Dependency {
    <T> ListenableFuture<T> submit(Callable<T> task);
}
