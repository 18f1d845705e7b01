/*
 * Keeps a list of listeners and calls each one in turn when notified. Subclasses supply
 * onStateChanged and may read the public active flag set at construction.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Broadcaster {
    /**
     * A copy-on-write list lets listeners add or remove themselves during notifyListeners without
     * a ConcurrentModificationException. The loop in progress keeps the old snapshot.
     */
    private CopyOnWriteArrayList<BroadcastListener> listeners;
    public boolean active;

    public Broadcaster(boolean active) {
        this.listeners = new CopyOnWriteArrayList<>();
        this.active = active;
    }

    public final void notifyListeners() {
        for (BroadcastListener listener : this.listeners) {
            listener.onNotify();
        }
    }

    public final void addListener(BroadcastListener listener) {
        // Duplicates are allowed, so a listener added twice is notified twice.
        this.listeners.add(listener);
    }

    public abstract void onStateChanged();

    public final void removeListener(BroadcastListener listener) {
        // Removes only the first matching entry.
        this.listeners.remove(listener);
    }
}
