/*
 * Builds a provider's result on demand: each call reads the provider's context and key, wraps them
 * in a ResultSource and passes that with 0 to the factory.
 */
package app.core;

import java.util.concurrent.Callable;

/**
 * Builds the provider's result from its factory, context and key.
 */
final class ResultCallable implements Callable<AsyncResult> {
    private final AsyncProvider provider;

    ResultCallable(AsyncProvider provider) {
        this.provider = provider;
    }

    @Override
    public AsyncResult call() {
        return new AsyncResult(provider.factory.create(new ResultSource(provider.context, provider.key), 0));
    }
}
