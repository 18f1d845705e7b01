/*
 * Keeps every setting for an ad web view, fixed when the factory is built. Each create() produces
 * an independent view: a new WebViewBinder, a new AdWebView on an ActivityAwareContext, an
 * AdWebViewHolder around that view, and a chrome client tied to that holder. Binding the holder is
 * the last step.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzi;

final class WebViewFactory implements ObjectProducer {
    private final AdConfig adConfig;
    private final zza adsInternal;
    private final Context context;
    private final boolean enableJs;
    private final zzi internalInfo;
    private final boolean loadImmediately;
    private final AdEnvironment environment;
    private final ViewOptions options;
    private final RequestConfig requestConfig;
    private final ViewListener listener;
    private final String url;
    private final boolean allowRecovery;
    private final ViewSettings settings;

    WebViewFactory(Context context, ViewSettings settings, String url, boolean enableJs, boolean loadImmediately, AdConfig adConfig, RequestConfig requestConfig, ViewListener listener, zzi internalInfo, zza adsInternal, AdEnvironment environment, ViewOptions options, boolean allowRecovery) {
        this.context = context;
        this.settings = settings;
        this.url = url;
        this.enableJs = enableJs;
        this.loadImmediately = loadImmediately;
        this.adConfig = adConfig;
        this.requestConfig = requestConfig;
        // The given listener is not kept; the view is always built without one.
        this.listener = null;
        this.internalInfo = internalInfo;
        this.adsInternal = adsInternal;
        this.environment = environment;
        this.options = options;
        this.allowRecovery = allowRecovery;
    }

    @Override
    public final Object create() {
        // The binder is passed to the view's constructor, but bind is called only after the holder
        // and the chrome client exist. That way, binding sees a fully assembled holder.
        WebViewBinder binder = new WebViewBinder();
        AdWebView webView = new AdWebView(new ActivityAwareContext(context), binder, settings, this.url, this.enableJs, this.adConfig, this.requestConfig, this.listener, this.internalInfo, this.adsInternal, this.environment, this.options, this.allowRecovery);
        AdWebViewHolder holder = new AdWebViewHolder(webView);
        // The chrome client gets the holder and not the bare view, so its callbacks reach the same
        // object that create() returns.
        webView.setWebChromeClient(new AdWebChromeClient(holder));
        // loadImmediately is used only here and is not passed to the view's constructor.
        binder.bind(holder, this.loadImmediately);
        return holder;
    }
}
