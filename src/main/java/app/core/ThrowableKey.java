/*
 * Adds nothing to WeakKey, yet keys of the two classes never compare equal.
 */
package app.core;

import java.lang.ref.ReferenceQueue;

/**
 * WeakKey under the name ThrowableCache uses.
 */
final class ThrowableKey extends WeakKey {
    ThrowableKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
    }
}
