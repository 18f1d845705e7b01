/*
 * Default WebChromeClient behaviour, plus a reference to the owning view holder.
 */
package app.core;

import android.webkit.WebChromeClient;

final class AdWebChromeClient extends WebChromeClient {
    final AdWebViewHolder holder;

    AdWebChromeClient(AdWebViewHolder holder) {
        this.holder = holder;
    }
}
