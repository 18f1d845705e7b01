/*
 * Maps each throwable to its list of suppressed exceptions through weak keys. The keys that get
 * stored are registered with a reference queue, and entries whose keys have been cleared are
 * removed at the start of every lookup.
 */
package app.core;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class SuppressedExceptionCache {

  private final ConcurrentHashMap<WeakKey, List<Throwable>> cache;
  private final ReferenceQueue<Throwable> referenceQueue;

  SuppressedExceptionCache() {
    referenceQueue = new ReferenceQueue<Throwable>();
    cache = new ConcurrentHashMap<WeakKey, List<Throwable>>(16, 0.75f, 10);
  }

  public List<Throwable> getSuppressedExceptions(Throwable t, boolean createIfAbsent) {
    // this is a cheap way to eventually clean up the mapping.
    removeWeakKeys();
    // This key only serves the lookup and is never stored, so it needs no queue.
    WeakKey key = new WeakKey(t, /* queue= */ null);
    List<Throwable> exceptions = cache.get(key);
    if (exceptions == null) {
      if (!createIfAbsent) {
        return null;
      }
      // Vector gives a synchronized list, starting with room for two exceptions.
      List<Throwable> newList = new Vector<Throwable>(2);
      WeakKey newKey = new WeakKey(t, referenceQueue);
      // If another thread inserted first, its list is returned and the new one is dropped, so
      // every caller shares one list per throwable.
      List<Throwable> alreadyThere = cache.putIfAbsent(newKey, newList);
      exceptions = (alreadyThere != null) ? alreadyThere : newList;
    }
    return exceptions;
  }

  private void removeWeakKeys() {
    Reference<? extends Throwable> reference;
    while ((reference = referenceQueue.poll()) != null) {
      cache.remove(reference);
    }
  }
}
