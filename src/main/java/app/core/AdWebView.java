/*
 * Web view whose constructor switches JavaScript on or off per call, installs the binder as its
 * WebViewClient and keeps the given url.
 */
package app.core;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzi;

/**
 * The web view an ad renders in; the binder is its WebViewClient.
 */
public class AdWebView extends WebView {
    final String url;

    AdWebView(Context context, WebViewBinder binder, ViewSettings settings, String url, boolean enableJs,
              AdConfig adConfig, RequestConfig requestConfig, ViewListener listener, zzi internalInfo,
              zza adsInternal, AdEnvironment environment, ViewOptions options, boolean allowRecovery) {
        super(context);
        this.url = url;
        getSettings().setJavaScriptEnabled(enableJs);
        // Navigation and page callbacks now go to the binder; the url is only stored here, not
        // loaded.
        setWebViewClient(binder);
    }
}
