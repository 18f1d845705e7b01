/*
 * Immutable holder that gives other code access to one AdWebView.
 */
package app.core;

public final class AdWebViewHolder {
    public final AdWebView view;

    public AdWebViewHolder(AdWebView view) {
        this.view = view;
    }
}
