package app.core;

import com.google.android.gms.ads.formats.ShouldDelayBannerRenderingListener;

/**
 * Passes the question whether to delay banner rendering on to a
 * ShouldDelayBannerRenderingListener.
 */
public final class DelayBannerListener extends ListenerStub {
    private final ShouldDelayBannerRenderingListener delegate;

    public DelayBannerListener(final ShouldDelayBannerRenderingListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean shouldDelayRendering(ObjectWrapper e) {
        // Unwraps the argument before asking the delegate, and returns the delegate's answer
        // unchanged.
        return delegate.shouldDelayBannerRendering(ObjectWrappers.unwrap(e));
    }
}
