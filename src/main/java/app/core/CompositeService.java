/*
 * Holds a source, a store and a config together, each fixed at construction and never replaced.
 */
package app.core;

public final class CompositeService {
    final CompositeSource source;
    final CompositeStore store;
    final CompositeConfig config;

    public CompositeService(CompositeSource source, CompositeStore store, CompositeConfig config) {
        this.source = source;
        this.store = store;
        this.config = config;
    }
}
