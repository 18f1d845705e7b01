package app.core;

public abstract class AbstractTaskExecutor
    implements AsyncTransform {
    final RequestHandler executor;

    public AbstractTaskExecutor(RequestHandler executor) {
        this.executor = executor;
    }

    protected abstract PendingFuture<TaskResult> createTask(TaskRequest request);

    /**
     * The handler sees the request before the task is created. The callback runs on
     * Prefs.callbackExecutor, and the caller gets the same future.
     */
    @Override
    public final PendingFuture execute(Object o) {
        TaskRequest bidRequest = (TaskRequest) o;
        executor.handle(bidRequest);
        final PendingFuture<TaskResult> result = createTask(bidRequest);
        FutureCallbacks.addCallback(result, new TaskCallback(this), Prefs.callbackExecutor);
        return result;
    }
}
