/*
 * Immutable left and top position, carried inside a BoundsEvent.
 */
package app.core;

public final class Bounds {
    public final int left;
    public final int top;

    public Bounds(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
