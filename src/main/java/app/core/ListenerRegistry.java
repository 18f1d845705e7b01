/*
 * Starts with one ad listener in a copy-on-write list, so iteration tolerates concurrent
 * additions.
 */
package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class ListenerRegistry {
    final List<AdListener> listeners = new CopyOnWriteArrayList<>();

    ListenerRegistry(AdListener listener) {
        listeners.add(listener);
    }
}
