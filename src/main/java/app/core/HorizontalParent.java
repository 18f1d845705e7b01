/*
 * A horizontal-axis run whose behaviour is all inherited from WidgetRun.
 */
package app.core;

/**
 * A widget's run along the horizontal axis.
 */
final class HorizontalParent extends WidgetRun {
    HorizontalParent(WidgetState widget) {
        super(widget);
    }
}
