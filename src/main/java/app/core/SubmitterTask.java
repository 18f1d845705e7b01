/*
 * Holds a callable back until a set of input futures finish. Each input's completion counts down a
 * shared counter, and the last one triggers start(), which can check every input's outcome and
 * then runs this FutureTask on the given executor. Listeners added through addListener wait in a
 * list until done() drains it once, after success or failure.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the callable on the executor once every future in the queue is done, and completes with
 * its result. With allMustSucceed a failed or cancelled input fails this task instead.
 */
final class SubmitterTask<V> extends FutureTask<V> implements ListenableFuture<V> {
    private final List<Future<?>> inputs;
    private final boolean allMustSucceed;
    private final Executor executor;
    private final AtomicInteger remaining;
    private List<Runnable> listeners = new ArrayList<>();

    SubmitterTask(ResultQueue<? extends ListenableFuture<?>> queue, boolean allMustSucceed, Executor executor, Callable<V> callable) {
        super(callable);
        this.inputs = new ArrayList<>(queue);
        this.allMustSucceed = allMustSucceed;
        this.executor = executor;
        this.remaining = new AtomicInteger(inputs.size());
        // With no inputs no listener would ever fire, so the task starts here.
        if (inputs.isEmpty()) {
            start();
        }
        for (Future<?> input : inputs) {
            ((ListenableFuture<?>) input).addListener(this::inputDone, SharedExecutors.INSTANCE);
        }
    }

    private void inputDone() {
        // With three inputs the counter goes 3, 2, 1, 0, and only the call that reaches 0 starts
        // the task, whatever the order of completion.
        if (remaining.decrementAndGet() == 0) {
            start();
        }
    }

    private void start() {
        // All inputs are done by now, so get() returns without waiting. The first failure decides
        // the exception: the cause for an ExecutionException, the exception itself for
        // cancellation.
        if (allMustSucceed) {
            for (Future<?> input : inputs) {
                try {
                    input.get();
                } catch (ExecutionException e) {
                    setException(e.getCause());
                    return;
                } catch (CancellationException | InterruptedException e) {
                    setException(e);
                    return;
                }
            }
        }
        executor.execute(this);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The check and the add share the lock that done() takes, so a listener is either queued
        // before the drain or sees null and runs directly.
        synchronized (this) {
            if (listeners != null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    protected void done() {
        List<Runnable> toRun;
        synchronized (this) {
            // The list is swapped out under the lock and run outside it, so listener code never
            // runs while the monitor is held.
            toRun = listeners;
            listeners = null;
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }
}
