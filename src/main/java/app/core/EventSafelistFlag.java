/*
 * Answers whether events are safelisted by reading one Boolean flag, built once per class load
 * from a measurement package source and a fixed key.
 */
package app.core;

public final class EventSafelistFlag implements BooleanFlag {

    private static final Flag<Boolean> SAFELIST_FLAG = Flag.create(
        new FlagSource(
            PackageNames.get("com.google.android.gms.measurement")
        ),
        "measurement.collection.event_safelist",
        true
    );

    @Override
    public final boolean isEventSafelisted() {
        return SAFELIST_FLAG.get();
    }
}
