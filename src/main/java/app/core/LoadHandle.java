/*
 * Immutable handle that gives callers the LoadTask of one load.
 */
package app.core;

public final class LoadHandle {
    public final LoadTask task;

    public LoadHandle(LoadTask task) {
        this.task = task;
    }
}
