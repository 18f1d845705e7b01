/*
 * Wraps a map from string keys to registered entries of type AdT, kept as passed in.
 */
package app.core;

import java.util.Map;

public final class EntryRegistry<AdT> {
    final Map<String, RegisteredEntry<AdT>> entries;

    public EntryRegistry(Map<String, RegisteredEntry<AdT>> entries) {
        this.entries = entries;
    }
}
