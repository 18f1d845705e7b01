/*
 * Immutable grouping of an AdRequest with its Key and an opaque tag object, all fixed at
 * construction.
 */
package app.core;

public final class LoadRequest {
    public final AdRequest request;
    public final Key key;
    public final Object tag;

    public LoadRequest(AdRequest request, Key key, Object tag) {
        this.request = request;
        this.key = key;
        this.tag = tag;
    }
}
