/*
 * Abstract loader contract: start loads with or without opt-out flags, poll progress, and read the
 * unit id and mediation name.
 */
package app.core;

public abstract class AdLoaderBase {
    public abstract void loadAd(AdRequest adRequest);

    public abstract void loadAdWithFlags(AdRequest adRequest, int contentUrlOptOut);

    public abstract boolean isLoading();

    public abstract String getAdUnitId();

    public abstract String getMediationName();
}
