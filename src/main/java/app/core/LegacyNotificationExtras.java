/*
 * Reaches the Notification's extras field by reflection and makes it accessible. It installs a new
 * Bundle when the field is null and returns null when the field is absent, inaccessible or not a
 * Bundle.
 */
package app.core;

import android.app.Notification;
import android.os.Bundle;

import java.lang.reflect.Field;

/** Reads a notification's hidden extras field on API 16 to 18, creating the Bundle if unset. */
final class LegacyNotificationExtras {
    private LegacyNotificationExtras() {
    }

    static Bundle getExtras(Notification notification) {
        try {
            Field field = Notification.class.getDeclaredField("extras");
            field.setAccessible(true);
            Bundle extras = (Bundle) field.get(notification);
            if (extras == null) {
                extras = new Bundle();
                // The new Bundle is written back, so later reads of the notification see this same
                // Bundle.
                field.set(notification, extras);
            }
            return extras;
        } catch (NoSuchFieldException | IllegalAccessException | ClassCastException e) {
            return null;
        }
    }
}
