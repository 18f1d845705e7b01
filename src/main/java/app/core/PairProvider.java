package app.core;

public final class PairProvider implements InstanceFactory {
    private final ProviderSource<AdSizeInfo> AdSizeProvider;
    private final ProviderSource<DeviceInfo> DeviceInfoProvider;

    public PairProvider(ProviderSource<AdSizeInfo> providerSource, ProviderSource<DeviceInfo> providerSource2) {
        this.AdSizeProvider = providerSource;
        this.DeviceInfoProvider = providerSource2;
    }

    /**
     * Both providers are queried on every call, ad size first, and each call returns a new pair.
     */
    @Override
    public final Object get() {
        AdSizeInfo adSize = this.AdSizeProvider.get();
        DeviceInfo deviceInfo = this.DeviceInfoProvider.get();
        return new AdSizeDevicePair(adSize, deviceInfo);
    }
}
