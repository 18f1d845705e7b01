/*
 * Runs callables on an injected executor and returns a PendingResult at once.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskLoader {
    private final Executor executor;

    public TaskLoader(Executor executor) {
        this.executor = executor;
    }

    /** Runs the task on the executor; its value or failure completes the result. */
    public <T> PendingResult<T> load(Callable<T> task) {
        PendingResult<T> result = new PendingResult<>();
        executor.execute(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result;
    }
}
