/*
 * Future callback for TaskResult that ignores success and logs failures with the owner's runtime
 * class name.
 */
package app.core;

final class TaskCallback implements FutureCallbacks.Callback<TaskResult> {
    private final AbstractTaskExecutor owner;

    TaskCallback(AbstractTaskExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(TaskResult result) {
    }

    @Override
    public void onFailure(Throwable failure) {
        Logger.error(owner.getClass().getSimpleName() + " task failed.", failure);
    }
}
