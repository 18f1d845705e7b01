/*
 * Immutable entry that pairs a model with its defaults under a name.
 */
package app.core;

public final class ModelEntry<M, D> {
    public final M model;
    public final D defaults;
    public final String name;

    public ModelEntry(M model, D defaults, String name) {
        this.model = model;
        this.defaults = defaults;
        this.name = name;
    }
}
