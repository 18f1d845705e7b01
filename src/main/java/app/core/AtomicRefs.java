/*
 * Helper that runs an action on an AtomicReference's value.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

final class AtomicRefs {
    private AtomicRefs() {
    }

    /** Runs the action on the reference's current value; an empty reference is skipped. */
    static <T> void apply(AtomicReference<T> reference, Consumer<? super T> action) {
        // The value is read once, so the action gets one consistent value even if the reference
        // changes meanwhile.
        T value = reference.get();
        if (value != null) {
            action.accept(value);
        }
    }
}
