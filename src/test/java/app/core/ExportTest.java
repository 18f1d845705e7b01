/*
 * Robolectric tests for the ringtone, save and share exports reached from the toolbar menu, plus
 * the permission rule they use. A fake media store is registered before each launch so its inserts
 * can be inspected. Storage permissions and the write-settings app-op are granted or denied per
 * test. The exporter is reached through the screen's fragment, so a test can swap the track for a
 * missing file. Results are checked through written files, media store rows, the default ringtone,
 * started intents and the latest toast.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.MediaStore;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.MenuItem;

import com.sweettangerine.oof.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import application.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private RingtoneExporter exporter;

    /** The media store of a device before Android 10, which still takes a row's file path (_data). */
    static final class LegacyMediaStore extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private final LegacyMediaStore mediaStore = new LegacyMediaStore();

    @Before
    public void start() throws InterruptedException {
        // The provider is registered before launch, so every export in the test writes its rows
        // into it.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStore);
        AssetZipExtractor.extracting = false;
        activity = MainScreenTest.launch();
        // Set for each test and cleared in destroy, so later test classes start without premium.
        PremiumManager.adsRemoved = true;
        exporter = activity.contentFragment.soundTaskRunner;
    }

    @After
    public void destroy() {
        MainScreenTest.destroyAll();
        PremiumManager.adsRemoved = false;
    }

    private void menu(int itemId) throws InterruptedException {
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(itemId);
        activity.onOptionsItemSelected(item);
        // Settles pending work, so the export has finished before anything is asserted.
        Launch.settle();
    }

    /**
     * Grants or denies both storage permissions together, and sets the write-settings app-op to
     * allowed or errored for this uid and package.
     */
    private void grant(boolean storage, boolean settings) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (storage) shadowOf(app).grantPermissions(permissions);
        else shadowOf(app).denyPermissions(permissions);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
            settings ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void ringtoneIsCopiedToTheMediaStoreAndMadeDefault() throws InterruptedException {
        grant(true, true);
        menu(R.id.toolbar_menu_ringtone);
        // The ringtone copy goes to the app's external tone folder under a fixed name and must
        // have the same size as the track.
        File copy = new File(activity.getExternalFilesDir("tone"), "Oof - ringtone.ogg");
        assertTrue(copy.exists());
        assertEquals(new File(exporter.track.path).length(), copy.length());
        // The media store row carries the copy's path in _data and is flagged as a ringtone. The
        // default ringtone then points at the first inserted row, while the alarm default stays
        // unset.
        assertEquals(copy.getPath(), mediaStore.rows.get(0).getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(mediaStore.rows.get(0).getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertTrue(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE).toString().endsWith("/audio/media/1"));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
        assertEquals("The sound is now your ringtone.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingTrackFileIsReportedAndNotMadeDefault() throws InterruptedException {
        grant(true, true);
        // A track file that does not exist leads to no insert and no default ringtone, and the
        // generic error toast is shown.
        exporter.track = new TrackInfo(new File(activity.getFilesDir(), "missing.ogg"));
        menu(R.id.toolbar_menu_ringtone);
        assertTrue(mediaStore.rows.isEmpty());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Unknown error.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveCopiesIntoThePickedFolder() throws InterruptedException {
        // Storage is granted and write-settings denied, and saving still succeeds.
        grant(true, false);
        menu(R.id.toolbar_menu_savesound);
        DirectoryPickerDialog picker = (DirectoryPickerDialog) ShadowDialog.getLatestDialog();
        File folder = new File(app.getFilesDir(), "picked");
        folder.mkdirs();
        // Calls the picker's selection callback directly with the folder, as if the user had
        // chosen it.
        picker.onSelected.onSelectedFilePaths(new String[]{folder.getPath()});
        Launch.settle();
        // The saved file is named after the track's title, and the toast reports its full path.
        File saved = new File(folder, "Oof - " + exporter.track.title + ".ogg");
        assertTrue(saved.exists());
        assertEquals("Saved to " + saved.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheFileAndTheCopyGoesOnResume() throws Exception {
        // Registers a fake activity that accepts audio ACTION_SEND intents in the default
        // category, so the share intent has a target to resolve to.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("audio/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName receiver = new ComponentName("com.example.chat", "com.example.chat.Share");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(receiver, filter);

        menu(R.id.toolbar_menu_sharesound);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The stream is a content uri from the app's file provider, and the shared copy exists
        // after sending.
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.sweettangerine.oof.fileprovider", stream.getAuthority());
        assertTrue(exporter.shareFile.exists());

        // Resuming the fragment deletes the shared copy.
        activity.contentFragment.onResume();
        Launch.settle();
        assertFalse(exporter.shareFile.exists());

        // A track file that can't be copied is reported, and nothing is sent.
        exporter.track = new TrackInfo(new File(activity.getFilesDir(), "missing.ogg"));
        menu(R.id.toolbar_menu_sharesound);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Unknown error.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writePermissionRuleAsksOnlyForWhatIsMissing() {
        grant(true, true);
        // With both granted, asking for both succeeds.
        assertTrue(exporter.ensureWritePermission("both"));
        grant(true, false);
        assertTrue(exporter.ensureWritePermission("storage"));
        // With storage granted but not settings, asking for storage succeeds. Asking for settings
        // fails and opens a dialog that lists only the settings permission.
        assertFalse(exporter.ensureWritePermission("settings"));
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.perm_storage));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.perm_settings));
        grant(false, false);
        // With neither granted, asking for both fails and the dialog lists both permissions.
        assertFalse(exporter.ensureWritePermission("both"));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.perm_storage));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.perm_settings));
    }
}
