package app.core;

/**
 * Loads one ad of type AdT for the given environment, key and request.
 */
public interface AdLoader<AdT> {

	AdT loadAd(AdEnvironment environment, Key key, AdRequest request);

}
