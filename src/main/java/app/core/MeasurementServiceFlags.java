/*
 * Reports the measurement flag measurement.service.use_appinfo_modified, read from the measurement
 * package's flag store, with a default of false.
 */
package app.core;

public final class MeasurementServiceFlags implements AppInfoModifiedFlags {
    private static final Flag<Boolean> useAppInfoModifiedFlag = Flag.createBoolean(new FlagStore(PackageNames.uriFor("com.google.android.gms.measurement")), "measurement.service.use_appinfo_modified", false);

    @Override
    public final boolean getUseAppInfoModified() {
        return useAppInfoModifiedFlag.get().booleanValue();
    }
}
