/*
 * Callback that receives each visibility change as an AdVisibilityInfo.
 */
package app.core;

public interface AdVisibilityObserver {
    void onVisibilityChanged(AdVisibilityInfo info);
}
