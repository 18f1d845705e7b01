/*
 * Runs a subclass's work either on the calling thread or on an executor, and records its progress
 * in a shared TaskListener. execute resets the listener to a busy state. It then either runs the
 * work inline or measures an estimate and hands the work to the executor. A failure marks the
 * listener failed and surfaces as a TaskException. On the executor path that exception is dropped
 * once the listener has recorded it. Subclasses call checkCancelled between steps so work stops
 * once the listener is flagged cancelled.
 */
package app.core;

import java.util.concurrent.ExecutorService;

import lombok.SneakyThrows;

public abstract class BackgroundTask<T>{

    public static final class TaskConfig{
        ExecutorService executor;
        TaskListener listener;
        boolean async;

        public TaskConfig(ExecutorService executor, boolean isAsync, TaskListener listener){
            this.executor = executor;
            this.async = isAsync;
            this.listener = listener;
        }
    }

    private ExecutorService executor;
    private TaskListener listener;
    private boolean async;

    public BackgroundTask(TaskConfig config){
        listener = config.listener;
        async = config.async;
        executor = config.executor;
    }

    protected abstract int getPriority();
    protected abstract void doInBackground(T value, TaskListener listener) throws TaskException;
    protected abstract long measure(T value);

    /**
     * The listener's result, estimate, start time and attempt count are cleared on each call so
     * one listener can be reused, and measure is called only for async runs.
     */
    public final void execute(T value) throws TaskException {
        listener.reset();
        listener.result = null;
        listener.estimated = 0;
        listener.startedAt = 0L;
        listener.attempts = 0;
        listener.status = TaskListener.TaskStatus.BUSY;
        listener.priority = getPriority();
        if(async){
            listener.estimated = measure(value);
            executor.execute(() -> runSafely(value));
        } else {
            runTask(value, listener);
        }
    }

    private void runSafely(T value){
        try {
            runTask(value, listener);
        } catch (TaskException e) {
        }
    }

    /**
     * A TaskException is rethrown unchanged and any other exception is wrapped in one, so callers
     * see a single exception type; the listener is marked failed in both cases.
     */
    private void runTask(T value, TaskListener listener) throws TaskException {
        try{
            doInBackground(value, listener);
            listener.complete();
        } catch (TaskException e){
            listener.fail(e);
            throw e;
        } catch(Exception e){
            listener.fail(e);
            throw new TaskException(e);
        }
    }

    @SneakyThrows
    protected final void checkCancelled(){
        if(listener.cancelled){
            listener.reason = TaskListener.TaskReason.CANCELLED;
            listener.status = TaskListener.TaskStatus.READY;
            throw new TaskException("Task cancelled", TaskException.Code.CANCELLED);
        }
    }
}
