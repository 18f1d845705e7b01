/*
 * A web view client that keeps the holder it serves; bind stores that holder and loads the view's
 * url only when asked to and a url is set.
 */
package app.core;

import android.webkit.WebViewClient;

/**
 * The ad web view's client; bind ties it to the view's holder and may start loading the url.
 */
final class WebViewBinder extends WebViewClient {
    AdWebViewHolder holder;

    void bind(AdWebViewHolder holder, boolean loadImmediately) {
        this.holder = holder;
        if (loadImmediately && holder.view.url != null) {
            holder.view.loadUrl(holder.view.url);
        }
    }
}
