/*
 * Tests the widget configuration screen and SoundWidgetProvider. Before each test the
 * configuration activity is opened for widget id 7, and the shadow widget manager is told that id
 * is bound, as a host would do. Tests pick a sound and a color through the screen's list tabs,
 * then check the saved preferences, the activity result and the widget's click intent. Other tests
 * drive the provider and SoundService directly. Static state is reset first because it persists
 * between tests.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.sweettangerine.oof.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import application.main.sound.SoundService;
import application.widget.MainActivity;
import application.widget.SoundWidgetProvider;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private ActivityController<MainActivity> controller;
    private final int widgetId = 7;

    @Before
    public void start() throws InterruptedException {
        AssetZipExtractor.extracting = false;
        PremiumManager.adsRemoved = false;
        application.main.MainActivity.prefs = null;
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The intent carries the widget id, as a host opening the configuration would send it.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Lets the screen's startup work finish before any test runs.
        Launch.settle();
        // The host has bound the widget before it opens the configuration screen.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(RuntimeEnvironment.getApplication(), SoundWidgetProvider.class);
        info.initialLayout = R.layout.xxurefgbcirrwcuszllwnexjceky;
        shadowOf(widgets()).addBoundWidget(widgetId, info);
    }

    @After
    public void destroy() {
        // Also destroys a controller that a test replaced.
        controller.pause().stop().destroy();
    }

    /** The widget manager the screen works with. */
    private AppWidgetManager widgets() {
        // Uses the activity's base context so it gets the same manager instance the screen works
        // with.
        return AppWidgetManager.getInstance(controller.get().getBaseContext());
    }

    private void choose(int tab, int row) {
        Fragment config = controller.get().getSupportFragmentManager().findFragmentById(R.id.widget_frame_layout);
        // Each tab's child fragment has a ListView as its root view, so the tab index picks the
        // list.
        ListView list = (ListView) config.getChildFragmentManager().getFragments().get(tab).getView();
        list.performItemClick(list.getChildAt(row), row, row);
    }

    @Test
    public void configurationSavesTheChoiceAndReturnsTheWidget() {
        controller.get().findViewById(R.id.apply_button).performClick();
        // Applying before anything is chosen only shows the not-configured toast.
        assertEquals(LabelProvider.get().notConfiguredToast, ShadowToast.getTextOfLatestToast());

        choose(0, 1);
        // Row 1 of the first tab picks the second sound, and row 3 of the second tab picks the
        // color saved as "green".
        choose(1, 3);
        controller.get().findViewById(R.id.apply_button).performClick();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0);
        // Both choices are saved under keys that end in the widget id.
        assertEquals(WidgetIdHelper.getSounds()[1].location, prefs.getString("appwidget_sound_location_" + widgetId, null));
        assertEquals("green", prefs.getString("appwidget_sound_color_" + widgetId, null));
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertEquals(widgetId, shadowOf(controller.get()).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        View widget = shadowOf(widgets()).getViewFor(widgetId);
        // Applying also updates the bound widget, whose view now has a click listener.
        assertTrue(widget.findViewById(R.id.widgetView).hasOnClickListeners());
    }

    @Test
    public void anUpdatedWidgetPlaysItsNewSound() {
        TrackInfo[] sounds = WidgetIdHelper.getSounds();
        for (TrackInfo sound : new TrackInfo[]{sounds[0], sounds[2]}) {
            MainActivity.sharedPrefs.edit().putString("appwidget_sound_location_" + widgetId, sound.location).commit();
            // The widget is updated twice, first with sound 0 and then with sound 2.
            SoundWidgetProvider.updateWidget(controller.get(), widgets(), widgetId);
        }
        Intent click = new Intent(controller.get(), SoundWidgetProvider.class).setAction("widget_start");
        // FLAG_NO_CREATE only returns a PendingIntent that already exists for request code
        // widgetId. Its saved intent carries the later sound, so the second update replaced the
        // extras.
        PendingIntent pending = PendingIntent.getBroadcast(controller.get(), widgetId, click, PendingIntent.FLAG_NO_CREATE);
        assertEquals(sounds[2].location, shadowOf(pending).getSavedIntent().getStringExtra("com.sweettangerine.oof.soundfile"));
    }

    @Test
    public void extractionEndingInTheBackgroundShowsTheConfigurationOnReturn() throws InterruptedException {
        controller.pause().stop().destroy();
        // Removing this key makes the next launch extract again.
        MainActivity.sharedPrefs.edit().remove("lastZipNameEncrypted").commit();
        // The screen is launched without a widget id and moved to the background straight away.
        controller = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        // The extraction finishes while the screen is stopped.
        Launch.settle();
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // On return the configuration fragment is shown in the frame.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.widget_frame_layout) instanceof WidgetConfigFragment);
    }

    @Test
    public void widgetButtonWithoutPremiumOnlyExplains() {
        // Resets the static counter before the button click.
        SoundService.playCount = 0;
        String sound = WidgetIdHelper.getSounds()[0].location;
        Intent click = new Intent(RuntimeEnvironment.getApplication(), SoundWidgetProvider.class)
            .setAction("widget_start").putExtra("com.sweettangerine.oof.soundfile", sound);
        // Sends the widget's click straight to the provider, as a tap on the widget would.
        new SoundWidgetProvider().onReceive(RuntimeEnvironment.getApplication(), click);

        // The provider hands the sound to the service under the widget action.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("widget_start", started.getAction());
        assertEquals(sound, started.getStringExtra("sound_location"));
        ServiceController<SoundService> service = Robolectric.buildService(SoundService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Without premium the service only shows the explaining toast and stops itself.
        assertEquals(LabelProvider.get().toast, ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }
}
