package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskSubmitter <V> {
    private final boolean allMustSucceed;
    private final ResultQueue<ListenableFuture<? extends V>> resultQueue;

    private TaskSubmitter(boolean allMustSucceed, ResultQueue<ListenableFuture<? extends V>> resultQueue) {
        this.allMustSucceed = allMustSucceed;
        this.resultQueue = resultQueue;
    }

    // Package-visible entry point; the extra byte only selects this overload.
    TaskSubmitter(boolean allMustSucceed, ResultQueue resultQueue, byte ignored) {
        this(allMustSucceed, resultQueue);
    }

    /**
     * Each call makes a new task sharing this submitter's result queue and allMustSucceed flag. The
     * callable runs on the executor given here.
     */
    public final <C> ListenableFuture<C> submit(final Callable<C> callable, final Executor executor) {
        return new SubmitterTask<>(resultQueue, allMustSucceed, executor, callable);
    }
}
