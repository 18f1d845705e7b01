/*
 * Exports the current track in three ways: copying it into a chosen folder and registering it as
 * music, copying it into the app's tone folder and making it the default ringtone, notification or
 * alarm sound, or copying it to a shared file and sending it to another app. Each file operation
 * runs as an AsyncTaskRunner job, and its result goes to a toast or chooser step when the job
 * completes. Callers set track first. Before an export, ensureWritePermission checks the storage
 * and write-settings grants and, if one is missing, shows a dialog whose button requests it.
 */
package app.core;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sweettangerine.oof.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

import application.main.MainActivity;

public final class RingtoneExporter {
    /**
     * Supplies the activity used for every context, content resolver, toast, dialog and activity
     * start in this class.
     */
    final HostContext host;

    /**
     * Target of the current share, set by shareSong and read by copyToShareFile when the share job
     * runs.
     */
    File    shareFile = null;
    /**
     * Must be set before any export or share call: path is the copy source and title goes into
     * file names and media titles.
     */
    public TrackInfo track;

    public RingtoneExporter(HostContext host) {
        this.host = host;
    }

    /**
     * Runs as a background job and returns the new row's uri, or null when the file could not be
     * copied or made the default. Any mode other than the three names inserts a row with every
     * flag false and sets no default.
     */
    private Uri saveToMediaStore(String mode) {
        // Every mode writes under the app's external files folder named "tone".
        String base = host.activity.getExternalFilesDir("tone").getAbsolutePath();
        // One file per mode: exporting with mode "alarm" always writes "<app name> - alarm.ogg",
        // replacing the previous alarm export rather than adding a new file.
        File out = new File(base, MainActivity.resources.getString(R.string.app_name) + " - " + mode + ".ogg");

        // The audio table is chosen from the file's location, and the same uri is used for both
        // the delete and the insert.
        Uri tableUri = MediaStore.Audio.Media.getContentUriForPath(out.getAbsolutePath());

        // An earlier export of this mode is removed from disk and its media row deleted by path,
        // so the insert below does not leave a second row for the same file.
        if (out.exists()) {
            host.activity.getContentResolver().delete(tableUri,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{out.getAbsolutePath()});
            out.delete();
        }

        new File(base).mkdirs();
        try {
            copyFile(new File(track.path), out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // The row's title names the track, while its display name and album are the app name
        // alone.
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.DATA, out.getAbsolutePath());
        cv.put(MediaStore.MediaColumns.TITLE, MainActivity.resources.getString(R.string.app_name) + " - " + track.title);
        cv.put(MediaStore.MediaColumns.ARTIST, "Example Studio");
        cv.put("composer", "Example Studio");
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, MainActivity.resources.getString(R.string.app_name));
        cv.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
        cv.put(MediaStore.MediaColumns.ALBUM, MainActivity.resources.getString(R.string.app_name));
        // All four flags start false and the switch below turns on at most one; for "notification"
        // only IS_NOTIFICATION ends up true, and IS_MUSIC stays false.
        cv.put(MediaStore.Audio.Media.IS_RINGTONE, false);
        cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        cv.put(MediaStore.Audio.Media.IS_ALARM, false);
        cv.put(MediaStore.Audio.Media.IS_MUSIC, false);

        switch (mode) {
            case "ringtone":
                cv.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                break;
            case "notification":
                cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                break;
            case "alarm":
                cv.put(MediaStore.Audio.Media.IS_ALARM, true);
                break;
        }

        // The inserted row's uri is what becomes the default sound and what the job returns.
        Uri uri = host.activity.getContentResolver().insert(tableUri, cv);

        // Setting a default sound needs the write-settings grant; a failure here is logged and
        // reported.
        try {
            switch (mode) {
                case "ringtone":
                    RingtoneManager.setActualDefaultRingtoneUri(host.activity, RingtoneManager.TYPE_RINGTONE, uri);
                    break;
                case "notification":
                    RingtoneManager.setActualDefaultRingtoneUri(host.activity, RingtoneManager.TYPE_NOTIFICATION, uri);
                    break;
                case "alarm":
                    RingtoneManager.setActualDefaultRingtoneUri(host.activity, RingtoneManager.TYPE_ALARM, uri);
                    break;
            }
        } catch (Throwable e) {
            Log.e("Catch exception 4", e.getMessage());
            return null;
        }

        return uri;
    }

    /**
     * errMsg is copyToShareFile's result: a non-null IOException means the copy failed, so the
     * unknown-error toast is shown and nothing is launched.
     */
    private void launchChooser(Intent intent, Uri uri, Object errMsg) {
        if (errMsg != null) {
            showToast("");
            return;
        }
        List<ResolveInfo> resInfoList =
                host.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // Before Lollipop, grant read access to the shared file to every matching app.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                host.activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }

        // With two or more matching apps a titled chooser is shown; with fewer the send intent is
        // started as it is.
        Intent chooserIntent = (resInfoList.size() > 1) ?
                Intent.createChooser(intent, MainActivity.resources.getString(R.string.app_name) + track.title) :
                intent;
        host.activity.startActivity(chooserIntent);
    }

    private static void copyFile(File src, File dst) throws IOException {
        try (FileChannel inChannel = new FileInputStream(src).getChannel();
             FileChannel outChannel = new FileOutputStream(dst).getChannel()) {
            // The whole source is transferred from offset 0 in one call; try-with-resources closes
            // both channels even when the copy throws.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }

    /**
     * The empty string that saveSong returns selects the unknown-error label; any other value, the
     * saved file's path, follows the saved-to label (errorPrefix).
     */
    private void showToast(Object savedPath) {
        Toast toast;
        if (savedPath != "") {
            toast = Toast.makeText(
                    host.activity,
                    LabelProvider.get().errorPrefix + savedPath,
                    Toast.LENGTH_LONG
            );
        } else {
            toast = Toast.makeText(
                    host.activity,
                    LabelProvider.get().unknownError,
                    Toast.LENGTH_LONG
            );
        }
        toast.show();
    }

    // -------------------------------------------------------------------------
    // ensureWritePermission
    // -------------------------------------------------------------------------

    private void handlePermissionChoice(String permCase, AlertDialog dialog, View v) {
        // Each choice uses its own request code (1 for the combined case, 0 for storage alone, 200
        // for the settings screen) so a result handler can tell them apart; the combined case asks
        // only for storage here.
        switch (permCase) {
            case "both":
                ActivityCompat.requestPermissions(host.activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                break;
            case "storage":
                ActivityCompat.requestPermissions(host.activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        0);
                break;
            case "settings":
                // Write-settings is not a runtime permission, so the system settings page for this
                // package is opened instead.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:com.sweettangerine.oof"));
                host.activity.startActivityForResult(intent, 200);
                break;
        }
        // The dialog is dismissed after every click, including the "null" mode that matches no
        // case and requests nothing.
        dialog.dismiss();
    }

    // -------------------------------------------------------------------------
    // Export to media store
    // -------------------------------------------------------------------------

    /** uri is saveToMediaStore's result: null selects the unknown-error label. */
    private void showSaveResult(String mode, Object uri) {
        if (uri == null) {
            showToast("");
            return;
        }
        try {
            // The label is picked by mode; any other mode shows no toast.
            switch (mode) {
                case "ringtone":
                    Toast.makeText(host.activity,
                            LabelProvider.get().ringtoneSaveError,
                            Toast.LENGTH_LONG).show();
                    break;
                case "notification":
                    Toast.makeText(host.activity,
                            LabelProvider.get().notificationSaveError,
                            Toast.LENGTH_LONG).show();
                    break;
                case "alarm":
                    Toast.makeText(host.activity,
                            LabelProvider.get().alarmSaveError,
                            Toast.LENGTH_LONG).show();
                    break;
            }
        } catch (Throwable e) {
            Log.e("Catch exception 4", e.getMessage());
        }
    }

    // -------------------------------------------------------------------------
    // startExport (API 21+ directory picker path)
    // -------------------------------------------------------------------------

    private void exportWithGrant(String[] folders) {
        // The picker is configured with a selection limit of 1, so only the first folder is used.
        exportToDirectory(folders[0]);
    }

    // -------------------------------------------------------------------------
    // shareSong
    // -------------------------------------------------------------------------

    private IOException copyToShareFile() {
        try {
            copyFile(new File(track.path), shareFile);
        } catch (IOException e) {
            e.printStackTrace();
            return e;
        }
        return null;
    }

    private void exportToDirectory(String destDir) {
        // saveSong runs as the job's work, and its string result goes to showToast: a path for a
        // saved file or "" for a failure.
        AsyncTaskRunner.Job job = new AsyncTaskRunner.Job<>();
        //noinspection Convert2MethodRef
        job.work     = () -> saveSong(destDir);
        //noinspection Convert2MethodRef
        job.onResult = (Object r) -> showToast(r);
        job.start().execute();
    }

    /**
     * Writes "<app name> - <title>.ogg" into destDir, returning its path if it was copied and
     * exists afterwards, and "" otherwise.
     */
    private String saveSong(String destDir) {
        // Unlike the default-sound export, the name uses the track title, so different tracks in
        // one folder get separate files.
        File out = new File(destDir,
                MainActivity.resources.getString(R.string.app_name) + " - " + track.title + ".ogg");

        Uri tableUri = MediaStore.Audio.Media.getContentUriForPath(out.getAbsolutePath());

        // A file already at this path and its media row are removed first, so re-saving a track
        // replaces both.
        if (out.exists()) {
            host.activity.getContentResolver().delete(tableUri,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{out.getAbsolutePath()});
            out.delete();
        }

        // Takes everything before the last slash as the parent folder; for "/storage/x/Music/App -
        // Song.ogg" this gives "/storage/x/Music", and mkdir creates only that last level.
        String path = out.getAbsolutePath().substring(0, out.getAbsolutePath().lastIndexOf("/"));
        new File(path).mkdir();

        try {
            copyFile(new File(track.path), out);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.DATA,       out.getAbsolutePath());
        cv.put(MediaStore.MediaColumns.TITLE,      MainActivity.resources.getString(R.string.app_name) + " - " + track.title);
        cv.put(MediaStore.MediaColumns.ARTIST,     "Example Studio");
        cv.put("composer",                         "Example Studio");
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, MainActivity.resources.getString(R.string.app_name));
        cv.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
        cv.put(MediaStore.MediaColumns.YEAR,       2017);
        cv.put(MediaStore.MediaColumns.ALBUM,      MainActivity.resources.getString(R.string.app_name));
        cv.put(MediaStore.Audio.Media.IS_RINGTONE,     false);
        cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        cv.put(MediaStore.Audio.Media.IS_ALARM,        false);
        // Here only IS_MUSIC is true, so the file is flagged as music and none of the sound flags
        // are set.
        cv.put(MediaStore.Audio.Media.IS_MUSIC,        true);

        // A failed insert is only logged; the file on disk still counts as saved.
        try {
            host.activity.getContentResolver().insert(tableUri, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Success is judged by whether the file exists, not by the insert.
        return out.exists() ? out.getPath() : "";
    }

    public final void startExport() {
        // From Lollipop on, a single-folder picker rooted at external storage chooses the
        // destination, and its selection reaches exportToDirectory through exportWithGrant.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            PickerConfig pickerConfig = new PickerConfig();
            pickerConfig.mode             = 0;
            pickerConfig.selectionLimit   = 1;
            pickerConfig.rootDir          = new File(Environment.getExternalStorageDirectory().getPath());
            pickerConfig.startDir         = new File("mnt");
            pickerConfig.currentDir       = new File("mnt");
            pickerConfig.filter           = null;
            pickerConfig.showHidden       = false;

            DirectoryPickerDialog dir = new DirectoryPickerDialog(host.activity, pickerConfig);
            dir.setTitle(LabelProvider.get().pickFolderTitle);
            //noinspection Convert2MethodRef
            dir.onSelected = (String[] folders) -> exportWithGrant(folders);
            dir.show();
        } else {
            // Before Lollipop, save into the app's external files directory.
            File dest = host.activity.getExternalFilesDir("saved");
            exportToDirectory(dest.getAbsolutePath());
        }
    }

    // -------------------------------------------------------------------------
    // exportAsType
    // -------------------------------------------------------------------------

    /**
     * Saves the current track to the system media store and sets it as the
     * default ringtone / notification / alarm, depending on {@code exportType}.
     *
     * @param exportType one of {@code "ringtone"}, {@code "notification"},
     *                 {@code "alarm"}
     */
    public final void exportAsType(String exportType) {
        // saveToMediaStore runs as the job's work; the uri it returns, or null, goes with the same
        // mode to showSaveResult.
        AsyncTaskRunner.Job job = new AsyncTaskRunner.Job<>();
        //noinspection Convert2MethodRef
        job.work     = () -> saveToMediaStore(exportType);
        //noinspection Convert2MethodRef
        job.onResult = (Object uri) -> showSaveResult(exportType, uri);

        job.start().execute();
    }

    /**
     * The send intent is checked against installed apps before anything is copied, so no share
     * file is written when no app can receive it.
     */
    public final void shareSong() {
        // This path is rebuilt by ShareFileCleanup to delete the file and revoke its grant.
        shareFile = new File(AppStorage.basePath + File.separator + track.title + ".mp3");

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");

        // The content uri is built before the file exists; the copy to shareFile happens later in
        // the job, before the chooser starts.
        Uri contentUri = FileProvider.getUriForFile(
                host.activity,
                "com.sweettangerine.oof.fileprovider",
                shareFile
        );

        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // setFlags replaces any flags with the read grant, which lets the receiving app open the
        // content uri.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (intent.resolveActivity(host.activity.getPackageManager()) != null) {
            AsyncTaskRunner.Job job = new AsyncTaskRunner.Job<>();
            //noinspection Convert2MethodRef
            job.work = () -> copyToShareFile();
            // The copy's result decides in launchChooser whether the intent is sent or the error
            // toast is shown.
            job.onResult = (Object result) -> launchChooser(intent, contentUri, result);

            job.start().execute();
        } else {
            Toast.makeText(host.activity, LabelProvider.get().noShareApp, Toast.LENGTH_LONG).show();
        }
    }

    // -------------------------------------------------------------------------
    // Permission helper
    // -------------------------------------------------------------------------

    public final boolean ensureWritePermission(String pickerMode) {
        // Before Marshmallow, permissions are granted at install, so there is nothing to ask for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;

        String mode;
        // Each case returns true when its needed grant is already held; otherwise mode names which
        // grants the dialog should ask for.
        switch (pickerMode) {
            case "storage":
                mode = (ContextCompat.checkSelfPermission(host.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        ? "return" : "storage";
                if (mode.equals("return")) return true;
                break;
            case "both":
                if (ContextCompat.checkSelfPermission(host.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        Settings.System.canWrite(host.activity.getApplicationContext())) return true;
                // With "both", mode becomes "both" when neither grant is held, "settings" when
                // only storage is held, and "storage" when only write-settings is held.
                if (ContextCompat.checkSelfPermission(host.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                        !Settings.System.canWrite(host.activity.getApplicationContext()))
                    mode = "both";
                else if (ContextCompat.checkSelfPermission(host.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    mode = "settings";
                else
                    mode = "storage";
                break;
            case "settings":
                mode = (Settings.System.canWrite(host.activity.getApplicationContext()))
                        ? "return" : "settings";
                if (mode.equals("return")) return true;
                break;
            default:
                // An unknown pickerMode skips all checks and always shows the dialog with both
                // rows; its button then only dismisses it.
                mode = "null";
        }

        AlertDialog permissionDialog =
                new AlertDialog.Builder(host.activity, DialogThemes.themes[DialogThemes.defaultIndex])
                        .create();

        LabelSet ls = LabelProvider.get();
        PermissionDialogBinding binding =
                DataBindingUtil.inflate(MainActivity.layoutInflater, R.layout.uobsuvijympihjifwyhlzzuap, null, false);
        binding.setLabels(ls);
        LinearLayout root = (LinearLayout) binding.getRoot();

        TextView settings = root.findViewById(R.id.perm_settings);
        TextView storage  = root.findViewById(R.id.perm_storage);

        // The layout holds both rows and the one not needed is removed: "storage" keeps the
        // storage row, "settings" keeps the settings row, and "both" and "null" keep both.
        switch (mode) {
            case "storage":
                root.removeView(settings);
                settings.setVisibility(View.GONE);
                break;
            case "settings":
                root.removeView(storage);
                storage.setVisibility(View.GONE);
                break;
        }

        permissionDialog.setView(root);
        //noinspection Convert2MethodRef
        ((Button) root.findViewById(R.id.request_button))
                .setOnClickListener(v -> handlePermissionChoice(mode, permissionDialog, v));
        permissionDialog.show();

        // false means a request dialog is now showing, because a needed grant was missing or the
        // mode was unknown.
        return false;
    }

}
