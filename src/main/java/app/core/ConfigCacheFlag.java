/*
 * Exposes one boolean flag through FlagProvider, read from the measurement package's flag storage
 * and created with true as its value argument.
 */
package app.core;

public final class ConfigCacheFlag implements FlagProvider {

    private static final Flag<Boolean> flag =
            Flag.create(
                    new FlagStorage(PackageNames.forPackage("com.google.android.gms.measurement")),
                    "measurement.service.audience.invalidate_config_cache_after_app_unisntall",
                    true);

    @Override
    public final boolean isEnabled() {
        return flag.get();
    }
}
