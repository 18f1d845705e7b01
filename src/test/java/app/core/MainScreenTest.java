package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import application.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void freshInstall() {
        AssetZipExtractor.extracting = false;
        PremiumManager.adsRemoved = false;
    }

    static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launch.settle();
        return activity;
    }

    @Test
    public void firstLaunchExtractsTheSoundsThenShowsThePicker() throws InterruptedException {
        MainActivity activity = launch();
        SoundPickerFragment picker = activity.contentFragment.soundFragment;
        assertNotNull(picker);
        assertEquals(5, picker.soundSpinner.getCount());
        assertEquals("boing", picker.soundSpinner.getItemAtPosition(0));
        assertEquals(View.VISIBLE, activity.contentFragment.shuffleFab.getVisibility());
        assertEquals("encr_sounds.zip", MainActivity.prefs.getString("lastZipNameEncrypted", null));
    }

    @Test
    public void secondLaunchSkipsExtraction() throws InterruptedException {
        launch();
        Context context = RuntimeEnvironment.getApplication();
        long extracted = new java.io.File(context.getFilesDir(), "extracted_sound_all/sound/oof.ogg").lastModified();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(AssetZipExtractor.extracting);
        Launch.settle();
        assertNotNull(activity.contentFragment.soundFragment);
        assertEquals(extracted, new java.io.File(context.getFilesDir(), "extracted_sound_all/sound/oof.ogg").lastModified());
        assertTrue(activity.contentFragment.soundFragment.isAdded());
    }
}
