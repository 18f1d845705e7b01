/*
 * Immutable pairing of an AdSizeInfo with a DeviceInfo, fixed at construction.
 */
package app.core;

public final class AdSizeDevicePair {
    final AdSizeInfo adSize;
    final DeviceInfo deviceInfo;

    public AdSizeDevicePair(AdSizeInfo adSize, DeviceInfo deviceInfo) {
        this.adSize = adSize;
        this.deviceInfo = deviceInfo;
    }
}
