/*
 * Drives the main screen end to end under Robolectric: first and repeat launches, a failed sound
 * extraction, offline start with the consent screen, network loss, a stored theme, and recreation.
 * Every activity is started through start(), which records its controller in a shared static list.
 * The @After hook tears those controllers down. launch() adds Launch.settle(), so assertions run
 * only after asset extraction has finished. Static app state (the extraction flag, the premium
 * flag, the connectivity flag, the storage base path) is set directly by the tests, and
 * preferences are read through SharedPreferences.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sweettangerine.oof.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import application.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** Local broadcasts outlive a test, so every screen started is destroyed after it. */
    static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        destroyAll();
    }

    /**
     * Each controller goes through pause, stop and destroy, so its receivers are removed. The list
     * is then cleared so the next test starts empty.
     */
    static void destroyAll() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        started.clear();
    }

    /**
     * Every activity started here is tracked, so it is destroyed after the test, even when an
     * assertion fails.
     */
    static <T extends android.app.Activity> T start(Class<T> activityClass) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass).setup();
        started.add(controller);
        return controller.get();
    }

    @Before
    public void freshInstall() {
        // Both flags are static, so they are reset here before every test rather than left to
        // initialisers that run once per class load.
        AssetZipExtractor.extracting = false;
        PremiumManager.adsRemoved = false;
    }

    /**
     * start() followed by settle(), so the picker exists when this returns.
     */
    static MainActivity launch() throws InterruptedException {
        MainActivity activity = start(MainActivity.class);
        Launch.settle();
        return activity;
    }

    /** What ConnectivityReceiver does when a network comes up. */
    static void connectivityReturns(Context context) {
        // The flag is set before the broadcast, so a receiver that reads it on arrival already
        // sees the network as up.
        application.main.util.ConnectivityReceiver.connected = true;
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MainActivity.packageName + ".CONNECTIVITY_CHANGE"));
    }

    @Test
    public void firstLaunchExtractsTheSoundsThenShowsThePicker() throws InterruptedException {
        MainActivity activity = launch();
        SoundPickerFragment picker = activity.contentFragment.soundFragment;
        assertNotNull(picker);
        // After extraction the picker holds five sounds, the first named "boing".
        assertEquals(5, picker.soundSpinner.getCount());
        assertEquals("boing", picker.soundSpinner.getItemAtPosition(0));
        assertEquals(View.VISIBLE, activity.contentFragment.shuffleFab.getVisibility());
        // The extracted zip's name is stored in preferences, and the failure test checks that this
        // entry stays absent.
        assertEquals("encr_sounds.zip", MainActivity.prefs.getString("lastZipNameEncrypted", null));
    }

    @Test
    public void secondLaunchSkipsExtraction() throws InterruptedException {
        launch();
        Context context = RuntimeEnvironment.getApplication();
        // The modification time of an extracted file from the first launch is compared later to
        // prove it was not written again.
        long extracted = new java.io.File(context.getFilesDir(), "extracted_sound_all/sound/oof.ogg").lastModified();
        MainActivity activity = start(MainActivity.class);
        // Checked right after start: the second launch never even begins extracting.
        assertFalse(AssetZipExtractor.extracting);
        Launch.settle();
        assertNotNull(activity.contentFragment.soundFragment);
        assertEquals(extracted, new java.io.File(context.getFilesDir(), "extracted_sound_all/sound/oof.ogg").lastModified());
        assertTrue(activity.contentFragment.soundFragment.isAdded());
    }

    @Test
    public void aFailedExtractionEndsAndRecordsNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File blocker = new File(context.getFilesDir(), "blocker");
        blocker.createNewFile();
        new File(context.getFilesDir(), "extracted_sound").createNewFile();
        // First the asset can't be copied under a plain file; then the first stage can't write
        // into a plain file.
        for (File base : new File[]{blocker, context.getFilesDir()}) {
            // The base path is static, so every extractor built after this line uses it.
            AppStorage.basePath = base.getPath();
            new AssetZipExtractor(context, context.getSharedPreferences("prefs", 0)).cleanup();
            // Wait up to 500 × 10 ms = 5 s for the extraction started by cleanup() to end. The
            // assertion below fails if it is still running.
            for (int i = 0; i < 500 && AssetZipExtractor.extracting; i++) Thread.sleep(10);
            assertFalse(AssetZipExtractor.extracting);
            // A failed run leaves the zip name unrecorded, so a later launch extracts again.
            assertNull(context.getSharedPreferences("prefs", 0).getString("lastZipNameEncrypted", null));
        }
    }

    @Test
    public void firstLaunchOfflineShowsConsentThenThePicker() throws InterruptedException {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the app starts offline, and the assertion below expects the
        // consent fragment in the main container.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_parent_layout) instanceof ConsentFragment);

        connectivityReturns(activity);
        Launch.settle();
        // After connectivity returns, the container holds the main content and the spinner is
        // filled with the five sounds.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_parent_layout) instanceof HostContext);
        assertEquals(5, ((Spinner) activity.findViewById(R.id.sound_spinner)).getCount());
    }

    @Test
    public void losingOneNetworkWhileTheActiveOneStaysUpKeepsTheAppOnline() throws InterruptedException {
        launch();
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            // Each registered callback is told that a network other than the active one was lost.
            callback.onLost(ShadowNetwork.newInstance(2));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The static flag must still be true, since the active network stays up.
        assertTrue(application.main.util.ConnectivityReceiver.connected);
    }

    @Test
    public void startInTheStoredDarkThemeShowsThePicker() throws InterruptedException {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // commit() writes synchronously, so the stored theme is in place before the activity reads
        // it on launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit().putInt("theme", 5).commit();
        launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(((MainActivity) started.get(0).get()).contentFragment.soundFragment.isAdded());
        // The default night mode is static AppCompatDelegate state, so it is set back for the
        // tests that follow.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void recreatedScreenShowsThePickerAgain() throws InterruptedException {
        launch();
        ActivityController<?> controller = started.get(0);
        // recreate() replaces the activity inside the same controller. get() below returns the new
        // instance, whose picker must be added again.
        controller.recreate();
        Launch.settle();
        MainActivity activity = (MainActivity) controller.get();
        assertNotNull(activity.contentFragment.soundFragment);
        assertTrue(activity.contentFragment.soundFragment.isAdded());
    }
}
