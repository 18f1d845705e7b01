/*
 * A sound tab whose options are the cached track array, read once when the tab is built. Its
 * labels are those tracks' names, in the same order.
 */
package app.core;

/** The sound tab of the widget configuration. */
public final class WidgetOptionData extends ChoiceTab {
    public final TrackInfo[] options = WidgetIdHelper.getIds();

    public WidgetOptionData(WidgetConfigFragment config) {
        super(config);
    }

    @Override
    String[] labels() {
        return WidgetIdHelper.getNames(options);
    }
}
