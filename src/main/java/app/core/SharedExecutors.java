/*
 * Every direct alias is the same inline executor, so tasks run synchronously on the caller and any
 * exception reaches it; module instead wraps each callable in a SubmitterTask over the shared
 * cached pool.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared executors: one that runs each task at once on the calling thread, read under the
 * names INSTANCE, EXECUTOR, directExecutor and callbackExecutor, and module, which submits work
 * to a background pool.
 */
public final class SharedExecutors {
    public static final Executor INSTANCE = Runnable::run;
    public static final Executor EXECUTOR = INSTANCE;
    public static final Executor directExecutor = INSTANCE;
    public static final Executor callbackExecutor = INSTANCE;

    /**
     * A cached pool starts threads on demand and reuses idle ones, so work is never queued behind
     * a fixed thread count.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(new NamedThreadFactory("AdWorker"));

    public static final Dependency module = new Dependency() {
        @Override
        public <T> ListenableFuture<T> submit(Callable<T> task) {
            return new SubmitterTask<>(new ResultQueue<>(), false, POOL, task);
        }
    };

    private SharedExecutors() {
    }
}
