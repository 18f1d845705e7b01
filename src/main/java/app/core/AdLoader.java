/*
 * Loads an ad through an environment by handing its callback to the untyped load and casting the
 * result to the loader's ad type.
 */
package app.core;

public interface AdLoader<AdT> {

	@SuppressWarnings("unchecked")
	default AdT loadAd(AdEnvironment environment, Key key, AdRequest request) {
		return (AdT) loadAd(request, key, environment.callback);
	}

	Object loadAd(AdRequest request, Key key, LoadCallback callback);

}
