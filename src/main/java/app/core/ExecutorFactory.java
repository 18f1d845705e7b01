/*
 * Produces a Provider that pairs a task listener with an executor, both fetched from their
 * providers on each get call; instances come only from the static create method.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements Factory {
    private final ValueProvider<TaskListener> listenerProvider;

    private final ValueProvider<Executor> executorProvider;

    private ExecutorFactory(ValueProvider<TaskListener> listenerProvider, ValueProvider<Executor> executorProvider) {
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
    }

    public static ExecutorFactory create(ValueProvider<TaskListener> listenerProvider, ValueProvider<Executor> executorProvider) {
        return new ExecutorFactory(listenerProvider, executorProvider);
    }

    @Override
    public final Object get() {
        TaskListener listener = listenerProvider.get();
        Executor executor = executorProvider.get();
        // A new Provider is built on each call, and the null check receives it with the standard
        // @Provides message.
        return Preconditions.checkNotNull(new Provider(listener, executor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
