/*
 * A colour tab whose labels are its fixed list of ten colour names. labels returns that same array
 * rather than a copy, in the order shown.
 */
package app.core;

/** The colour tab of the widget configuration; colors are the names the widget provider knows. */
public final class WidgetSelection extends ChoiceTab {
    public final String[] colors = {"red", "orange", "yellow", "green", "blue", "purple", "pink", "brown", "white", "black"};

    public WidgetSelection(WidgetConfigFragment config) {
        super(config);
    }

    @Override
    String[] labels() {
        return colors;
    }
}
