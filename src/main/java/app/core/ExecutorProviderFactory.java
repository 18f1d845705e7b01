/*
 * Factory whose get() builds a new TaskRunner on every call, from whatever TaskSource and Executor
 * its two providers return at that moment.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorProviderFactory implements SourceFactory {
    private final ProviderSource<TaskSource> sourceProvider;
    private final ProviderSource<Executor> executorProvider;

    private ExecutorProviderFactory(ProviderSource<TaskSource> sourceProvider, ProviderSource<Executor> executorProvider) {
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
    }

    public static ExecutorProviderFactory create(ProviderSource<TaskSource> sourceProvider, ProviderSource<Executor> executorProvider) {
        return new ExecutorProviderFactory(sourceProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // The null check's message is the one thrown if the result is null; no instance is cached,
        // so callers never share a runner through this factory.
        return Checks.checkNotNull(new TaskRunner(this.sourceProvider.get(), this.executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
