/*
 * Accepts dispatchers stored under string keys through a single put method.
 */
package app.core;

public interface KeyValueTarget {
    void put(String key, Dispatcher dispatcher);
}
