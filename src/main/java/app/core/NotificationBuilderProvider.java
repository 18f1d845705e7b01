package app.core;

import android.app.Notification;

/**
 * Interface for providing notification builders.
 */
public interface NotificationBuilderProvider {
    /**
     * @return A Notification.Builder instance.
     */
    Notification.Builder createNotificationBuilder();
}
