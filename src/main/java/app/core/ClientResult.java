/*
 * Collects dispatchers by key in a concurrent map, so put may come from several threads; a
 * repeated key replaces the earlier dispatcher.
 */
package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A fetched client result with the dispatchers registered on it by key.
 */
public class ClientResult implements KeyValueTarget {
    final Map<String, Dispatcher> dispatchers = new ConcurrentHashMap<>();

    @Override
    public void put(String key, Dispatcher dispatcher) {
        dispatchers.put(key, dispatcher);
    }
}
