/*
 * On each get(), takes a fresh value from each provider, ad size first and then device info, and
 * combines them in a new AdSizeDevicePair. Nothing is cached between calls.
 */
package app.core;

public final class PairProvider implements InstanceFactory {
    private final ProviderSource<AdSizeInfo> adSizeProvider;
    private final ProviderSource<DeviceInfo> deviceInfoProvider;

    public PairProvider(ProviderSource<AdSizeInfo> adSizeProvider, ProviderSource<DeviceInfo> deviceInfoProvider) {
        this.adSizeProvider = adSizeProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public final Object get() {
        AdSizeInfo adSize = this.adSizeProvider.get();
        DeviceInfo deviceInfo = this.deviceInfoProvider.get();
        return new AdSizeDevicePair(adSize, deviceInfo);
    }
}
