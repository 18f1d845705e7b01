/*
 * Immutable flag that tells observers whether the ad is visible.
 */
package app.core;

public final class AdVisibilityInfo {
    public final boolean visible;

    public AdVisibilityInfo(boolean visible) {
        this.visible = visible;
    }
}
