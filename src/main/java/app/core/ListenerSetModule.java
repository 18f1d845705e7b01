/*
 * Wraps a listener source or an ad client in a single-element set of providers; the source gets
 * the shared executor and the client the one passed in.
 */
package app.core;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerSetModule {
    Set<Provider<AppListener>> provideListeners(ListenerSource source) {
        return Collections.singleton(new Provider<>(source, SharedExecutors.EXECUTOR));
    }

    static Set<Provider<AdClient>> provideListeners(AdClient client, Executor executor) {
        return Collections.singleton(new Provider<>(client, executor));
    }
}
