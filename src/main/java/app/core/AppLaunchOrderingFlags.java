/*
 * Exposes one boolean flag from the measurement package's flag config. isEnabled reads it on every
 * call and yields the default false unless the config supplies another value.
 */
package app.core;

public final class AppLaunchOrderingFlags implements FlagProvider {
   private static final Flag<Boolean> appLaunchOrderingFixFlag;
   private static final Flag<Long> appLaunchOrderingFixId;

   static {
      FlagConfig config = new FlagConfig(PackageNames.forPackage("com.google.android.gms.measurement"));
      appLaunchOrderingFixFlag = Flag.boolFlag(config, "measurement.app_launch.event_ordering_fix", false);
      appLaunchOrderingFixId = Flag.longFlag(config, "measurement.id.app_launch.event_ordering_fix", 0L);
   }

   @Override
   public final boolean isEnabled() {
      return appLaunchOrderingFixFlag.get().booleanValue();
   }
}
