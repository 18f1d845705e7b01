/*
 * Holds a cache directory and an executor. Code in the package reads the executor directly and the
 * cache through getCache.
 */
package app.core;

import java.io.File;
import java.util.concurrent.Executor;

public final class ProviderConfig {
    final Executor executor;
    private final File cache;

    public ProviderConfig(File cache, Executor executor) {
        this.cache = cache;
        this.executor = executor;
    }

    File getCache() {
        return cache;
    }
}
