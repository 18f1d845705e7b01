/*
 * Supplies a set-valued dependency; adding to the returned set throws, since Collections.singleton
 * is immutable.
 */
package app.core;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SetModule {
    // The element as the set's one entry, called on the executor.
    static Set<Provider<SetElement>> provideSet(SetElement element, Executor executor) {
        return Collections.singleton(new Provider<>(element, executor));
    }
}
