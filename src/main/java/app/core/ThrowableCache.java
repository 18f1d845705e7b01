/*
 * Maps a throwable to one shared, synchronized list, creating the list on first request. Before
 * each lookup, it removes map entries for keys that have been placed on the reference queue.
 */
package app.core;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class ThrowableCache {
    private final ConcurrentHashMap<ThrowableKey, List<Throwable>> throwableMap;
    private final ReferenceQueue<Throwable> referenceQueue;

    ThrowableCache() {
        throwableMap = new ConcurrentHashMap<>(16, 0.75f, 10);
        referenceQueue = new ReferenceQueue<>();
    }

    /**
     * Returns the same list object to all callers for the same throwable, even when threads race
     * to create it.
     */
    public final List<Throwable> getThrowableList(Throwable th) {
        while (true) {
            Reference<? extends Throwable> reference = referenceQueue.poll();

            if (reference == null) {
                List<Throwable> result;
                // Only used for lookup; only the stored key below is given the queue.
                ThrowableKey key = new ThrowableKey(th, null);
                result = throwableMap.get(key);
                if (result != null) {
                    return result;
                }
                // Vector is synchronized, so callers can add to the shared list concurrently;
                // initial capacity 2.
                result = new Vector(2);
                ThrowableKey storedKey = new ThrowableKey(th, referenceQueue);
                List<Throwable> existing = throwableMap.putIfAbsent(storedKey, result);
                // If another thread stored a list first, that list is returned and this one is
                // discarded.
                return existing == null ? result : existing;
            }
            // Drop entries whose throwable has been garbage collected
            throwableMap.remove(reference);
        }
    }
}
