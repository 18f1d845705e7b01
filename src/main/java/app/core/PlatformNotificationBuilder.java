/*
 * Builds a platform Notification from a compat builder. The constructor copies everything at once:
 * time, icon, ticker, auto-cancel flag, title and text, content intent, large icon, colour,
 * actions and extras. build then lets the compat style adjust the platform builder, which styles
 * reach through createNotificationBuilder, before building.
 */
package app.core;

import android.app.Notification;
import android.os.Build;

/** Turns a NotificationCompatHelper.Builder's fields into a platform Notification. */
final class PlatformNotificationBuilder implements NotificationBuilderProvider {
    private final NotificationCompatHelper.Builder compat;
    private final Notification.Builder builder;

    @SuppressWarnings("deprecation")
    PlatformNotificationBuilder(NotificationCompatHelper.Builder compat) {
        this.compat = compat;
        Notification n = compat.notification;
        // Android O and later require a notification channel, so the channel id is passed there;
        // earlier versions use the constructor without a channel.
        builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(compat.context, compat.channelId)
                : new Notification.Builder(compat.context);
        builder.setWhen(n.when)
                .setSmallIcon(n.icon)
                .setTicker(n.tickerText)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setContentTitle(compat.contentTitle)
                .setContentText(compat.contentText)
                .setContentIntent(compat.contentIntent)
                .setLargeIcon(compat.largeIcon)
                .setColor(compat.color);
        for (NotificationCompatHelper.Action action : compat.actions) {
            builder.addAction(action.icon, action.title, action.actionIntent);
        }
        if (compat.extras != null) {
            builder.addExtras(compat.extras);
        }
    }

    @Override
    public Notification.Builder createNotificationBuilder() {
        return builder;
    }

    Notification build() {
        // The style is applied at build time, after every field is set, so it sees those fields
        // and can override them.
        if (compat.style != null) {
            compat.style.apply(this);
        }
        return builder.build();
    }
}
