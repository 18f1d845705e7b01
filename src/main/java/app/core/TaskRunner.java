/*
 * Pairs a TaskSource with an Executor, both fixed at construction and visible to the package.
 */
package app.core;

import java.util.concurrent.Executor;

public final class TaskRunner {
    final TaskSource source;
    final Executor executor;

    public TaskRunner(TaskSource source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }
}
