/*
 * Decides at launch whether to show a dialog whose main button opens the app's store listing.
 * showIfEligible counts connected launches and shows the dialog from the fifth counted launch,
 * unless dontshowagain is set. Both buttons set dontshowagain. Every dismissal resets the launch
 * count, broadcasts load_native and refreshes the host's sound notifier. The two static flags are
 * state shared across the whole process.
 */
package app.core;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.sweettangerine.oof.R;

import application.main.MainActivity;
import application.main.util.ConnectivityReceiver;

public final class RatePrompt {

    /**
     * True from dialog creation until a button handler or the dismiss handler clears it.
     */
    public static boolean dialogShown;
    /**
     * Set when the store button is pressed, and cleared again if no activity can open the store
     * link.
     */
    public static boolean rateRequested;

    /**
     * dismiss() also leads to onDismissed, which resets launch_count, so both the opt-out and the
     * reset reach the preferences.
     */
    private static void onNoThanksClick(AlertDialog dialog,
                                 SharedPreferences.Editor editor,
                                 HostContext fragment,
                                 View view) {
        dialogShown = false;
        dialog.dismiss();
        editor.putBoolean("dontshowagain", true);
        if (fragment.soundNotifier != null) {
            fragment.soundNotifier.refresh();
        }
        editor.apply();
    }

    /**
     * Runs for every dismissal, including those from the two buttons. While dontshowagain is still
     * unset, resetting launch_count to 0 means connected launches counted 1 to 4 stay below the
     * threshold, and the fifth shows the dialog again.
     */
    private static void onDismissed(HostContext fragment,
                             SharedPreferences.Editor editor,
                             DialogInterface dialog) {
        dialogShown = false;
        if (fragment.soundNotifier != null) {
            fragment.soundNotifier.refresh();
        }
        Intent intent = new Intent("load_native");
        LocalBroadcastManager.getInstance(fragment.activity).sendBroadcast(intent);
        editor.putLong("launch_count", 0L);
        editor.apply();
    }

    private static void onRateClick(SharedPreferences.Editor editor,
                             HostContext fragment,
                             AlertDialog dialog,
                             View view) {
        rateRequested = true;
        dialogShown = false;
        // A null editor skips the opt-out write, and the store link still opens.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.apply();
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="
                            + fragment.activity.getApplicationContext()
                            .getPackageName()));
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            // With no activity to handle the link, rateRequested is undone and a toast shows the
            // market error label; the dialog is dismissed either way.
            rateRequested = false;
            Log.e("Error", exception.toString());
            Toast.makeText(fragment.activity,
                    LabelProvider.getLabels().marketErrorText, Toast.LENGTH_LONG)
                    .show();
        }
        dialog.dismiss();
    }

    public static boolean showIfEligible(HostContext fragment) {

        // Status values -1 and -10 stop the prompt before any launch is counted.
        if (AppState.status == -1
                || AppState.status == -10) {
            return false;
        }

        long launchCount = MainActivity.prefs.getLong("launch_count", 0L);
        launchCount += 1;

        // Only connected launches are counted. Offline, launchCount is computed but never stored.
        if (ConnectivityReceiver.connected) {
            MainActivity.prefsEditor.putLong("launch_count", launchCount);
            MainActivity.prefsEditor.apply();
        }

        // After an opt-out no dialog shows. If ads are not removed, the notifier's current gap
        // start and length are copied into its saved fields.
        if (MainActivity.prefs.getBoolean("dontshowagain", false)) {
            if (!PremiumManager.adsRemoved && fragment.soundNotifier != null) {
                fragment.soundNotifier.savedGapStart = fragment.soundNotifier.gapStart;
                fragment.soundNotifier.savedGapLength = fragment.soundNotifier.gapLength;
            }
            return false;
        }

        // The first-launch time is stored only while the saved value is still 0.
        if (MainActivity.prefs.getLong("date_firstlaunch",
                0L) == 0L) {
            MainActivity.prefsEditor.putLong(
                    "date_firstlaunch", System.currentTimeMillis());
            MainActivity.prefsEditor.apply();
        }

        // Example: stored count 4, connected launch, launchCount = 5, so the dialog shows. Offline it never
        // shows.
        if (ConnectivityReceiver.connected && launchCount >= 5) {
            SharedPreferences.Editor editor = MainActivity.prefsEditor;
            dialogShown = true;
            AlertDialog dialog = new AlertDialog.Builder(
                    fragment.activity,
                    DialogThemes.themes[DialogThemes.themeIndex])
                    .create();

            LabelSet labels = LabelProvider.getLabels();
            RateDialogBinding binding =
                    DataBindingUtil.inflate(MainActivity.layoutInflater, R.layout.aopksoozqkpzcskaajzmmx,
                            null, false);
            binding.setLabels(labels);
            View dialogView = binding.getRoot();
            Button writeReviewButton = dialogView.findViewById(R.id.write_review);
            Button nahButton = dialogView.findViewById(R.id.nah_button);
            writeReviewButton.setOnClickListener((View view) -> {onRateClick(editor, fragment, dialog, view);});
            nahButton.setOnClickListener((View view) -> {onNoThanksClick(dialog, editor, fragment, view);});
            dialog.setOnDismissListener((DialogInterface di) -> {onDismissed(fragment, editor, di);});
            dialog.setView(dialogView);
            // show() is skipped while the activity is finishing; true is returned in both cases.
            if (!fragment.activity.isFinishing()) {
                dialog.show();
            }
            return true;
        }
        return false;
    }
}
