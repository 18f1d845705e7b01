/*
 * Weak reference to a throwable, keyed by identity and hashed with the identityHashCode captured
 * at construction. It is placed on the given ReferenceQueue once the referent is cleared.
 */
package app.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak map key for a throwable, equal only to a key of the same class holding the same instance.
 * The hash is kept so a cleared key can still be found and removed.
 */
class WeakKey extends WeakReference<Throwable> {
    private final int hash;

    WeakKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        hash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        WeakKey other = (WeakKey) obj;
        // Two cleared keys of the same class with equal hashes compare equal, since both get()
        // calls return null.
        return hash == other.hash && get() == other.get();
    }
}
