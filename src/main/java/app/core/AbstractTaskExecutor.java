package app.core;

public abstract class AbstractTaskExecutor
    implements AsyncTransform {
    final RequestHandler handler;

    public AbstractTaskExecutor(RequestHandler handler) {
        this.handler = handler;
    }

    protected abstract PendingFuture<TaskResult> createTask(TaskRequest request);

    /**
     * The handler sees the request before the task is created. The callback runs on
     * SharedExecutors.callbackExecutor, and the caller gets the same future.
     */
    @Override
    public final PendingFuture execute(Object o) {
        TaskRequest request = (TaskRequest) o;
        handler.handle(request);
        final PendingFuture<TaskResult> result = createTask(request);
        FutureCallbacks.addCallback(result, new TaskCallback(this), SharedExecutors.callbackExecutor);
        return result;
    }
}
