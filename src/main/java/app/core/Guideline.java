/*
 * Holds a guideline's placement as fixed values given once at construction: orientation is read
 * directly, the two offsets and the ratio through getters, and nothing here decides which of them
 * applies.
 */
package app.core;

/**
 * A line across its parent at a begin offset, an end offset (-1 when unset) or else a ratio of
 * the parent's size. Orientation 1 places it along the horizontal axis.
 */
final class Guideline extends WidgetState {
    final int orientation;
    private final int beginOffset;
    private final int endOffset;
    private final float ratio;

    Guideline(WidgetState parent, int orientation, int beginOffset, int endOffset, float ratio) {
        super(parent);
        this.orientation = orientation;
        this.beginOffset = beginOffset;
        this.endOffset = endOffset;
        this.ratio = ratio;
    }

    int getBeginOffset() {
        return beginOffset;
    }

    int getEndOffset() {
        return endOffset;
    }

    float getRatio() {
        return ratio;
    }
}
