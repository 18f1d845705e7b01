/*
 * Exposes the listener collection, a way to add to it, and the readiness check.
 */
package app.core;

import java.util.Collection;

/**
 * Holds the tasks this one waits for; isReady() tells whether none of them is still running.
 */
public interface ListenerHolder<T> {
    boolean isReady();

    Collection<T> getListeners();

    void addListener(T listener);
}
