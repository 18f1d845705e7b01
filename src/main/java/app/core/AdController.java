/*
 * Exposes the ad-loading operations of AdLoaderBase by forwarding each call to a single
 * AdLoaderDelegate built in the constructor. The constructor puts the listener and the event
 * listener into one ListenerRegistry. It bundles that registry with the environment, context and
 * config into the components the delegate works from.
 */
package app.core;

import android.content.Context;

public final class AdController extends AdLoaderBase {
  private final AdLoaderDelegate delegate;

  public AdController(Context context, AdEnvironment environment, AdConfig config, AdListener listener,
                      AdEventListener eventListener) {
    ListenerRegistry registry = new ListenerRegistry(listener);
    registry.listeners.add(eventListener);
    AdLoaderComponents components = new AdLoaderComponents(environment, context, registry, config);
    this.delegate = new AdLoaderDelegate(components, config.settings);
  }

  @Override
  public final void loadAd(AdRequest adRequest) {
    // A plain load passes 1 as the content URL opt-out value, where loadAdWithFlags lets the
    // caller choose it.
    this.delegate.loadAd(adRequest, 1);
  }

  @Override
  public final synchronized void loadAdWithFlags(AdRequest adRequest, int contentUrlOptOut) {
    this.delegate.loadAd(adRequest, contentUrlOptOut);
  }

  @Override
  public final synchronized boolean isLoading() {
    return this.delegate.isLoading();
  }

  @Override
  public final synchronized String getAdUnitId() {
    return this.delegate.getAdUnitId();
  }

  @Override
  public final synchronized String getMediationName() {
    return this.delegate.getMediationName();
  }
}
