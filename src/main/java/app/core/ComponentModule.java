/*
 * Mutable holder of two injected sets, read later by factories such as ComponentProvidersFactory.
 */
package app.core;

import com.google.android.gms.ads.doubleclick.AppEventListener;

import java.util.Set;

public final class ComponentModule {
    Set<Provider<AppEventListener>> appEventListeners;
    Set<ValueProvider<Element>> providers;
}
