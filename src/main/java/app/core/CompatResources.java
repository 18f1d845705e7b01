/*
 * Re-exposes two dimension resource ids from R as constants, the large-icon width and height
 * limits.
 */
package app.core;

/** androidx core's resources as NotificationCompat reads them. */
public final class CompatResources {
    public static final class Dimen {
        public static final int compat_notification_large_icon_max_width = R.dimen.compat_notification_large_icon_max_width;
        public static final int compat_notification_large_icon_max_height = R.dimen.compat_notification_large_icon_max_height;
    }
}
