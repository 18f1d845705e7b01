/*
 * Callback that receives a BoundsEvent carrying the new Bounds.
 */
package app.core;

public interface BoundsCallback {
    void onBoundsChanged(BoundsEvent boundsEvent);
}
