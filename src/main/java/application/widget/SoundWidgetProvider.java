/*
 * Keeps a sound location and a color name for each home-screen widget id in the "prefs" store, and
 * draws each widget from them. updateWidget reads both keys and maps the color name to a button
 * drawable through the parallel colorNames and colorImages arrays. When a sound is set, it
 * attaches a click broadcast that carries the sound path back to this provider, plus a picture
 * loaded from the extracted files. onReceive handles that "widget_start" broadcast by starting
 * SoundService or by sending the path in a local broadcast. Preferences and one editor are cached
 * in static fields, and MainActivity's instance is preferred when present.
 */
package application.widget;

import app.core.AppStorage;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.sweettangerine.oof.R;

import java.util.Arrays;

import application.main.sound.SoundService;

public class SoundWidgetProvider extends AppWidgetProvider {

    /**
     * Entry i names the color whose drawable is entry i of colorImages; both arrays hold ten
     * entries in the same order.
     */
    private static final String[] colorNames = new String[] {"red", "orange", "yellow", "green", "blue", "purple", "pink", "brown", "white", "black"};

    private static final int[] colorImages = new int[]{R.drawable.ztuymsugovpkbqhbnrmiczb, R.drawable.cfgegyukpmtditgjonjscku, R.drawable.zraapsbdfhsqycloitnimcdyowtc, R.drawable.rshkvtxvqiyrjqnctkzemox, R.drawable.bkblkrqyiztjqepzkjkhprz, R.drawable.ysdzbtjbbsctpbzmzfwcekixehj,
            R.drawable.mjomrkamajwayalmkaadc, R.drawable.rpilvqlnccfhbiavovrbtsu, R.drawable.pjgcswtowfizzqqhvgkw, R.drawable.sgxoumagxmlmgdyjlgbagwkmhstt};

    /**
     * Static process-wide caches, filled lazily by getPrefs and getEditor.
     */
    public static SharedPreferences cachedPrefs = null;
    public static SharedPreferences.Editor cachedEditor = null;

    /**
     * Lookup order is MainActivity's instance, then the cache, and only then a fresh load, which
     * is stored for later calls.
     */
    private static SharedPreferences getPrefs(Context context) {
        if (MainActivity.sharedPrefs != null) {
            return MainActivity.sharedPrefs;
        }
        if (cachedPrefs != null) {
            return cachedPrefs;
        }
        return cachedPrefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /**
     * Keys are suffixed with the widget id, e.g. id 7 writes "appwidget_sound_location_7". apply
     * commits asynchronously and does not redraw the widget itself.
     */
    public static void saveSoundSettings(Context context, int id, String soundLocation, String color) {
        getEditor(context).putString("appwidget_sound_location_" + id, soundLocation);
        getEditor(context).putString("appwidget_sound_color_" + id, color);
        getEditor(context).apply();
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        //Widget Layout으로 RemoteViews를 생성
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.xxurefgbcirrwcuszllwnexjceky);

        String soundLocation = getPrefs(context).getString("appwidget_sound_location_" + appWidgetId, null);
        // A widget with no saved color is drawn red, index 0 in the arrays.
        String color = getPrefs(context).getString("appwidget_sound_color_" + appWidgetId, "red");

        if (color != null) {
            // Example: "blue" is at index 4, so the fifth drawable in colorImages is shown.
            int indexColor = Arrays.asList(colorNames).indexOf(color);
            rv.setImageViewResource(R.id.mainButton, colorImages[indexColor]);
        }

        // With no saved sound, the widget gets only its colored button and no click handler or
        // picture.
        if (soundLocation != null) {
            //버튼을 클릭하면 widget_start 브로드캐스트를 보내도록 PendingIntent를 설정
            Intent intent = new Intent(context, SoundWidgetProvider.class);
            intent.putExtra("com.sweettangerine.oof.soundfile", soundLocation);
            intent.setAction("widget_start");
            // Using appWidgetId as the request code gives each widget its own PendingIntent, so
            // widgets with different sounds do not share one intent; an update replaces its sound.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.widgetView, pendingIntent);
            // basePath may still be unset when the provider runs before MainActivity has attached
            // in this process, so it is filled from the files directory here.
            if (AppStorage.basePath == null) AppStorage.basePath = context.getFilesDir().getAbsolutePath();
            rv.setImageViewBitmap(R.id.btn_pic, BitmapFactory.decodeFile(AppStorage.basePath + "/extracted_sound_all/sound/app_files/img/btn_pic.png"));
        } else Log.e("HEREMAN", "Can not find soundLocation");

        //appWidgetManager로 해당 id의 위젯을 업데이트
        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }

    /**
     * One editor is reused, so the three calls in saveSoundSettings write through the same
     * instance.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        if (cachedEditor != null) {
            return cachedEditor;
        }
        return cachedEditor = getPrefs(context).edit();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches the standard widget broadcasts, such as updates, to onUpdate.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action.equals("widget_start")) {
            Bundle extras = intent.getExtras();
            // Same extra key that updateWidget puts on the click intent.
            String soundLocation = extras.getString("com.sweettangerine.oof.soundfile");
            if (soundLocation != null) {
                // A playCount of 0 starts the service with the path; otherwise the path is sent as
                // a local "start_sound_sv_open" broadcast and no new start is made.
                if (SoundService.playCount == 0) {
                    Intent intentToService = new Intent(context, SoundService.class);
                    intentToService.setAction("widget_start");
                    intentToService.putExtra("sound_location", soundLocation);
                    // From Android O on, the service must be started with startForegroundService
                    // when started from a broadcast.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) context.startService(intentToService);
                    else context.startForegroundService(intentToService);
                } else {
                    Intent intentToService = new Intent("start_sound_sv_open");
                    intentToService.putExtra("sound_location", soundLocation);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intentToService);
                }
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id is redrawn separately from its own saved keys; an empty array does nothing.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
