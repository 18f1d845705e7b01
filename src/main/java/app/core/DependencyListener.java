/*
 * Contract for nodes that check their state again when something they depend on resolves.
 */
package app.core;

/**
 * Told when a node it waits on has resolved; the argument is the listener being told.
 */
interface DependencyListener {
    void update(DependencyListener dependencyListener);
}
