/*
 * Compatibility layer for building notifications. Builder collects settings: icon, time, flags and
 * ticker go straight into a Notification, while title, text, actions and style stay in fields.
 * PlatformNotificationBuilder then turns the builder into the final Notification. Builder and
 * Style link to each other in both directions, and displayed text is capped in length by
 * limitText.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

public final class NotificationCompatHelper {
	/**
	 * Extras come from the notification's own field on KitKat and later, from a legacy helper on
	 * Jelly Bean, and are null on older versions.
	 */
	public static Bundle getExtras(Notification notification) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return notification.extras;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			return LegacyNotificationExtras.getExtras(notification);
		}
		return null;
	}

	public static final class Action {
		public int icon;
		public CharSequence title;
		public PendingIntent actionIntent;
		final int semanticAction;
		final Bundle extras;
		final ActionInput[] remoteInputs;
		final ActionInput[] dataOnlyRemoteInputs;
		boolean showsUserInterface;
		boolean enabled = true;

		public Action(int icon, CharSequence title, PendingIntent intent) {
			// The public form uses an empty Bundle for extras and passes only icon, title and
			// intent through.
			this(icon, title, intent, new Bundle(), null, null, true, 0, true);
		}

		private Action(int icon, CharSequence title, PendingIntent intent, Bundle extras, ActionInput[] remoteInputs,
		               ActionInput[] dataOnlyRemoteInputs, boolean showsUserInterface, int semanticAction, boolean enabled) {
			this.icon = icon;
			this.title = Builder.limitText(title);
			this.actionIntent = intent;
			this.extras = extras;
			this.remoteInputs = null;
			this.dataOnlyRemoteInputs = null;
			this.showsUserInterface = true;
			this.semanticAction = 0;
			this.enabled = true;
		}
	}

	public static final class Builder {
		public Context context;
		public ArrayList<Action> actions = new ArrayList<>();
		public boolean vibrate = false;
		public Bitmap largeIcon;
		public int color;
		public PendingIntent contentIntent;
		public String channelId;
		/**
		 * notification receives direct settings at once; the other fields are read when build
		 * runs.
		 */
		Notification publicVersion, notification;
		CharSequence infoText, subText, contentText, contentTitle;
		RemoteViews contentView;
		RemoteViews tickerView;
		RemoteViews bigContentView, headsUpContentView;
		String groupKey, sortKey;
		int defaults, priorityLevel = 0;
		CharSequence[] remoteInputHistory;
		Style style;
		boolean showWhen, useTimestamp = true, localOnly, groupSummary;
		@Deprecated
		public ArrayList<String> people;
		String category;
		Bundle extras;
		int number;
		int progress;
		boolean progressIndeterminate;
		boolean onlyAlertOnce;
		PendingIntent deleteIntent;
		String shortcutId;
		long timeout;
		ArrayList<Action> invisibleActions = new ArrayList<>();
		int lightsArgb = 0, lightsOnMs = 0, lightsOffMs = 0;

		@Deprecated
		public Builder(Context context) {
			this(context, null);
		}

		public Builder(Context context, String channelId) {
			this.notification = new Notification();
			this.context = context;
			this.channelId = channelId;
			// when defaults to the time the builder was created.
			this.notification.when = System.currentTimeMillis();
			this.notification.audioStreamType = Notification.STREAM_DEFAULT;
			this.color = 0;
			this.people = new ArrayList<>();
		}

		/**
		 * Caps text at 5120 characters: a 6000-character title keeps its first 5120, shorter text
		 * is returned as is, and null stays null.
		 */
		protected static CharSequence limitText(CharSequence text) {
			if (text == null) {
				return text;
			}
			return text.length() > 5120 ? text.subSequence(0, 5120) : text;
		}

		public final Builder setSmallIcon(int icon) {
			this.notification.icon = icon;
			return this;
		}

		public final Builder addAction(int icon, CharSequence title, PendingIntent pendingIntent) {
			this.actions.add(new Action(icon, title, pendingIntent));
			return this;
		}

		public final Builder setWhen(long when) {
			this.notification.when = when;
			return this;
		}

		public final Builder setStyle(Style style) {
			// setStyle and Style.setBuilder call each other to link both sides; the inequality
			// checks here and there end the recursion after one round trip. A null style only
			// clears this side.
			if (this.style != style) {
				this.style = style;
				if (this.style != null) {
					this.style.setBuilder(this);
				}
			}
			return this;
		}

		public final Builder setContentTitle(CharSequence title) {
			this.contentTitle = limitText(title);
			return this;
		}

		public final Builder setAutoCancel(boolean autoCancel) {
			if (autoCancel) {
				// Setting and clearing touch only the auto-cancel bit and leave the other flags as
				// they were.
				this.notification.flags |= Notification.FLAG_AUTO_CANCEL;
			} else {
				this.notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
			}
			return this;
		}

		public final Bundle getExtras() {
			// Extras are created on first access, so repeated calls return the same Bundle.
			if (this.extras == null) {
				this.extras = new Bundle();
			}
			return this.extras;
		}

		public final Builder setTicker(CharSequence tickerText) {
			this.notification.tickerText = limitText(tickerText);
			return this;
		}

		public final Builder setContentText(CharSequence text) {
			this.contentText = limitText(text);
			return this;
		}

		public final Notification build() {
			// Each call builds a new Notification from the builder's current state.
			return new PlatformNotificationBuilder(this).build();
		}
	}

	public static abstract class Style {
		protected Builder builder;
		CharSequence bigContentTitle, summaryText;
		/**
		 * Summary text is applied only when this flag is set, so a style without a summary leaves
		 * the platform default.
		 */
		boolean hasSummaryText = false;

		public void apply(NotificationBuilderProvider builder) {
		}

		public final void setBuilder(Builder builder) {
			if (this.builder != builder) {
				this.builder = builder;
				if (this.builder != null) {
					this.builder.setStyle(this);
				}
			}
		}
	}

	public static final class BigTextStyle extends Style {
		private CharSequence bigText;

		@Override
		public final void apply(NotificationBuilderProvider builder) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				// Attaches a platform BigTextStyle to the builder that the provider creates; this
				// runs only on Jelly Bean and later, and on older versions nothing happens.
				Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle(builder.createNotificationBuilder()).setBigContentTitle(bigContentTitle).bigText(bigText);
				if (hasSummaryText) {
					bigTextStyle.setSummaryText(summaryText);
				}
			}
		}

		public final BigTextStyle setBigText(CharSequence text) {
			this.bigText = Builder.limitText(text);
			return this;
		}
	}
}
