/*
 * Immutable reference to an AdLoader for ads of type AdT.
 */
package app.core;

public final class LoaderRef<AdT> {
    public final AdLoader<AdT> loader;

    public LoaderRef(AdLoader<AdT> loader) {
        this.loader = loader;
    }
}
