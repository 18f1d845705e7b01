/*
 * Wraps one Bounds value for delivery to a BoundsCallback.
 */
package app.core;

public final class BoundsEvent {
    public final Bounds bounds;

    public BoundsEvent(Bounds bounds) {
        this.bounds = bounds;
    }
}
