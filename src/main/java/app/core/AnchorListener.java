/*
 * Moves the config source's anchor to the left and top of each new bounds event, so it follows
 * every bounds change.
 */
package app.core;

final class AnchorListener implements BoundsCallback {

    private final AdConfigSource source;

    AnchorListener(AdConfigSource source) {
        this.source = source;
    }

    @Override
    public final void onBoundsChanged(BoundsEvent boundsEvent) {
        Bounds bounds = boundsEvent.bounds;
        this.source.getAnchor().setPosition(bounds.left, bounds.top);
    }
}
