/*
 * Holds a widget's two axis runs, a HorizontalParent and a plain WidgetRun, each built with this
 * widget as owner. It also holds the fixed parent the widget is laid out against and the x and y
 * that the two setters store.
 */
package app.core;

/**
 * A widget as the layout solver sees it: a run per axis, the parent it is placed against
 * (anchors) and the position its runs resolved.
 */
class WidgetState {
    final WidgetState anchors;
    final WidgetRun horizontal = new HorizontalParent(this);
    final WidgetRun vertical = new WidgetRun(this);
    int x;
    int y;

    WidgetState(WidgetState anchors) {
        this.anchors = anchors;
    }

    void setHorizontalPosition(int x) {
        this.x = x;
    }

    void setVerticalPosition(int y) {
        this.y = y;
    }
}
