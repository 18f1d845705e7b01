package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskSubmitter <V> {
    private final boolean ordered;
    private final ResultQueue<ListenableFuture<? extends V>> resultQueue;

    private TaskSubmitter(boolean ordered, ResultQueue<ListenableFuture<? extends V>> resultQueue) {
        this.ordered = ordered;
        this.resultQueue = resultQueue;
    }

    // Package-visible entry point; the extra byte only selects this overload.
    TaskSubmitter(boolean ordered, ResultQueue resultQueue, byte ignored) {
        this(ordered, resultQueue);
    }

    /**
     * Each call makes a new task sharing this submitter's result queue and ordering flag. The
     * callable runs on the executor given here.
     */
    public final <C> ListenableFuture<C> submit(final Callable<C> callable, final Executor executor) {
        return new SubmitterTask<>(resultQueue, ordered, executor, callable);
    }
}
