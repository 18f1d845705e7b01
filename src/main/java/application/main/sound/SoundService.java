/*
 * Runs sound playback as a foreground service, started with an action naming its cause and an
 * optional "sound_location" extra. onStartCommand posts the playback notification, then either
 * stops at once (non-premium widget start) or reads profile and loop from prefs and hands path to
 * startPlayback, which drives SoundPlayerManager. While the service lives, three receivers
 * registered in onCreate act on it: "release_sound" releases players and stops the service,
 * "speed_sound" changes speed and pitch, and "start_sound_sv_open" plays again with the current
 * profile. attachBaseContext must run first, since it sets the prefs that onCreate and
 * onStartCommand read.
 */
package application.main.sound;

import app.core.WidgetIdHelper;
import app.core.LabelProvider;
import app.core.AppState;
import app.core.NotificationCompatHelper;
import app.core.TrackInfo;
import app.core.ServiceTracker;
import app.core.CompatResources;
import app.core.SoundPlayerManager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sweettangerine.oof.R;

import java.util.Locale;

import application.main.MainActivity;

// Foreground service that plays the selected sound.
public class SoundService extends Service {

    /**
     * Static count of sounds started, reset to 0 in onDestroy; it climbs with each play under
     * profile 1 and is held at 1 under any other profile.
     */
    public static int playCount = 0;
    /**
     * Read from prefs on app and widget starts, defaulting to 1; 1 lets plays overlap, any other
     * value stops earlier plays first.
     */
    private int profile;
    /**
     * Set from the start intent's extra, from startReceiver, or on widget starts from the saved
     * selection.
     */
    private String path;
    private boolean removedAds = false;
    private SoundPlayerManager manager = null;
    private Resources res;
    public SharedPreferences prefs;

    // Apply the saved locale to the service context.
    @Override
    protected void attachBaseContext(Context newBase) {
        // Chosen before super.attachBaseContext because the locale lookup below needs it; it takes
        // either activity's shared prefs if set, else the private "prefs" file.
        prefs = MainActivity.prefs != null? MainActivity.prefs : application.widget.MainActivity.sharedPrefs != null? application.widget.MainActivity.sharedPrefs : newBase.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        res = newBase.getResources();

        // With no stored "locale", the device's current language is used.
        String language = prefs.getString("locale", Locale.getDefault().getLanguage());
        // Only API 21 and above get the wrapped context; older versions keep newBase as is.
        newBase = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP? LabelProvider.wrapContext(language, newBase) : newBase;

        super.attachBaseContext(newBase);
        AppState.setInitialized(true);
        ServiceTracker.register(SoundService.this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Replaces the resources taken from newBase with those of the attached context, which
        // carry the saved locale on API 21+.
        res = getResources();
        removedAds = prefs.getBoolean("removedAds", false);
        manager = new SoundPlayerManager(SoundService.this);
        // Registered globally because the notification's PendingIntent sends "release_sound" as a
        // system broadcast; the other two actions arrive only through LocalBroadcastManager.
        getBaseContext().registerReceiver(releaseReceiver, new IntentFilter("release_sound"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(speedReceiver, new IntentFilter("speed_sound"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(startReceiver, new IntentFilter("start_sound_sv_open"));
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Reset so the next service instance counts plays from zero.
        playCount = 0;
        getBaseContext().unregisterReceiver(releaseReceiver);
        LocalBroadcastManager.getInstance(getBaseContext()).unregisterReceiver(speedReceiver);
        LocalBroadcastManager.getInstance(getBaseContext()).unregisterReceiver(startReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        // May be null; for widget starts it is filled from the saved selection further down.
        path = intent.getStringExtra("sound_location");
        String start_cause = intent.getAction();

        // Non-premium starts that are not from the app get a notification whose title and text are
        // "NO PREMIUM"; below API 26 this branch posts nothing.
        if (!removedAds && !start_cause.equals("app_start")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Tapping the notification sends "release_sound" to releaseReceiver;
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 4.
                PendingIntent pending_intent = PendingIntent.getBroadcast(SoundService.this, 4, new Intent("release_sound"), PendingIntent.FLAG_CANCEL_CURRENT);
                // API 26+ needs the channel created before startForeground; IMPORTANCE_LOW shows
                // the notification without sound.
                NotificationChannel channel = new NotificationChannel("Playback notification", "Playback notification", NotificationManager.IMPORTANCE_LOW);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                if (manager != null) {
                    manager.createNotificationChannel(channel);
                    NotificationCompatHelper.Builder builder = new NotificationCompatHelper.Builder(SoundService.this, "Playback notification")
                            .setSmallIcon(R.drawable.jturcapukfselnpeyilealarhxitaf)
                            .setContentTitle("NO PREMIUM")
                            .setContentText("NO PREMIUM");
                    builder.channelId = "Playback notification";
                    builder.setAutoCancel(false);
                    builder.contentIntent = pending_intent;
                    builder.color = Color.WHITE;
                    Notification notification = builder.build();

                    // Every branch uses id 1, so a later start replaces the same notification.
                    startForeground(1, notification);
                }
            }
        } else {
            // Premium users and app starts get the localized notification from LabelProvider.
            PendingIntent pending_intent = PendingIntent.getBroadcast(SoundService.this, 4, new Intent("release_sound"), PendingIntent.FLAG_CANCEL_CURRENT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("Playback notification", "Playback notification", NotificationManager.IMPORTANCE_LOW);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                if (manager != null) {
                    manager.createNotificationChannel(channel);
                    Bitmap notificationImage = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);
                    NotificationCompatHelper.Builder builder = new NotificationCompatHelper.Builder(SoundService.this, "Playback notification")
                            .setSmallIcon(R.drawable.jturcapukfselnpeyilealarhxitaf)
                            .setContentTitle(LabelProvider.get().title)
                            .setContentText(LabelProvider.get().text);
                    builder.channelId = "Playback notification";
                    builder.setAutoCancel(false);

                    // Scale the large icon down to the compat maximum size below API 27.
                    if (notificationImage != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                        Resources resources = builder.context.getResources();
                        int maxWidth = resources.getDimensionPixelSize(CompatResources.Dimen.compat_notification_large_icon_max_width);
                        int maxHeight = resources.getDimensionPixelSize(CompatResources.Dimen.compat_notification_large_icon_max_height);

                        if (notificationImage.getWidth() > maxWidth || notificationImage.getHeight() > maxHeight) {
                            // Example: a 200x100 bitmap with both limits at 128 gives scale
                            // min(0.64, 1.28) = 0.64, so 128x64; Math.max(1, ...) keeps a zero
                            // size from dividing by zero.
                            double scale = Math.min((double) maxWidth / Math.max(1, notificationImage.getWidth()),
                                    (double) maxHeight / Math.max(1, notificationImage.getHeight()));
                            // Rounding up keeps each side at least one pixel.
                            int scaledWidth = (int) Math.ceil(notificationImage.getWidth() * scale);
                            notificationImage = Bitmap.createScaledBitmap(notificationImage, scaledWidth, (int) Math.ceil(notificationImage.getHeight() * scale), true);
                        }
                    }

                    builder.largeIcon = notificationImage;
                    builder.contentIntent = pending_intent;
                    builder.color = Color.WHITE;
                    Notification notification = builder.build();

                    startForeground(1, notification);
                }
            } else {
                // Below API 26 there are no channels, so the builder takes no channel id and no
                // large icon.
                NotificationCompatHelper.Builder builder = new NotificationCompatHelper.Builder(SoundService.this)
                        .setSmallIcon(R.drawable.jturcapukfselnpeyilealarhxitaf)
                        .setContentTitle(LabelProvider.get().title)
                        .setContentText(LabelProvider.get().text)
                        .setAutoCancel(false);
                builder.contentIntent = pending_intent;
                builder.color = Color.WHITE;
                Notification notification = builder.build();

                startForeground(1, notification);
            }
        }

        // A non-premium widget start shows a toast and stops before any sound is played.
        if (!removedAds && start_cause.equals("widget_start")) {
            Toast toast = Toast.makeText(SoundService.this, LabelProvider.get().toast, Toast.LENGTH_SHORT);
            toast.show();
            stopSelf();
        } else {
            if (start_cause.equals("app_start")) {
                profile = prefs.getInt("gqxewqyzivgyfoepuznqtxsgr", 1);
                // loop is set on the SoundPlayerManager class, not on this service's manager
                // instance.
                SoundPlayerManager.loop = prefs.getBoolean("loop", false);
            } else if (start_cause.equals("widget_start")) {
                profile = prefs.getInt("gqxewqyzivgyfoepuznqtxsgr", 1);
                SoundPlayerManager.loop = prefs.getBoolean("loop", false);

                // A widget start without an extra plays the saved selection; a stale index, e.g. 7
                // when getSounds() holds 5 entries, falls back to entry 0 and saves 0, so
                // getSounds() must hold at least one entry.
                if (path == null) {
                    int index = prefs.getInt("selected_sound", 0);
                    TrackInfo[] sounds = WidgetIdHelper.getSounds();

                    if (index < sounds.length) {
                        path = sounds[index].location;
                    } else {
                        path = sounds[0].location;
                        prefs.edit().putInt("selected_sound", 0).apply();
                    }
                }
            } else {
                // Timer starts and other causes play nothing here.
                return START_NOT_STICKY;
            }

            // Uses the profile and path set just above.
            startPlayback();
        }

        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Expects "speed" and "pitch" as string extras; Float.parseFloat throws on a missing or
     * non-numeric value.
     */
    private final BroadcastReceiver speedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (manager != null) {
                float speed = Float.parseFloat(intent.getStringExtra("speed"));
                float pitch = Float.parseFloat(intent.getStringExtra("pitch"));

                manager.setPlaybackParameters(speed, pitch);
            }
        }
    };

    /**
     * Releases every player before stopping, so no sound outlives the service.
     */
    private final BroadcastReceiver releaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (manager != null) {
                manager.releaseAll();
            }

            stopSelf();
        }
    };

    private final BroadcastReceiver startReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This sentinel value leaves the current path in place, so the last sound is replayed;
            // any other value replaces it.
            if (!intent.getStringExtra("sound_location").equals("xxurefgbcirrwcuszllwnexjceky")) {
                path = intent.getStringExtra("sound_location");
            }

            startPlayback();
        }
    };

    /**
     * Example: under profile 1, three starts give playCount 3 with all three sounds overlapping;
     * under profile 2, a new start stops the running sound first and playCount stays 1.
     */
    private void startPlayback() {
        if (profile == 1) {
            playCount = playCount + 1;
            manager.play(path, profile);
        } else {
            if (playCount > 0) {
                manager.stopAll();
            }

            manager.play(path, profile);
            playCount = 1;
        }
    }
}
