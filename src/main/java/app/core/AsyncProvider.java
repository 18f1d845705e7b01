/*
 * Holds a result factory, context, key and executor. Each get() passes a new ResultCallable built
 * from this provider to the executor's submit and returns the future it gives, so every call
 * schedules fresh work and no future is cached.
 */
package app.core;

import android.content.Context;

public final class AsyncProvider implements
        TaskProvider<AsyncResult> {
    final ResultFactory factory;
    final Context context;
    final String key;
    final Dependency executor;

    public AsyncProvider(ResultFactory resultFactory,
                         Context context,
                         String key,
                         Dependency executor) {
        this.factory = resultFactory;
        this.context = context;
        this.key = key;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture<AsyncResult> get() {
        return this.executor.submit(new ResultCallable(this));
    }
}
