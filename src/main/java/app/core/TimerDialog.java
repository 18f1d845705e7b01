/*
 * Lets the user pick a countdown duration and then runs it against a text view. show() builds a
 * single-choice list of off, custom and preset durations; picking a row sets durationSeconds and
 * the static timerRunning flag, and the custom row opens a second dialog with a number field.
 * startCountdown() turns the chosen duration into a CountdownTimer that rewrites timerText every
 * second and, on finishing, sends a local "button_pressed" broadcast and resets the selection. The
 * preset and label arrays are static, so every instance shares and rewrites them.
 */
package app.core;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sweettangerine.oof.R;

import application.main.MainActivity;

public final class TimerDialog {

    /**
     * Slot 0 holds the custom duration in seconds, with 0 meaning none is set; slots 1 to 5 line
     * up with list rows 2 to 6, so row p reads timerPresets[p - 1].
     */
    public static final int[] timerPresets = new int[]{0, 5, 10, 20, 30, 60};
    /**
     * Row labels: 0 is off, 1 is the custom row (rewritten to show the applied seconds), 2 to 6
     * are the presets.
     */
    private static final String[] listLabels = new String[7];
    private final MainActivity context;
    /**
     * Copy of the stored "playInBackground" preference, reread in show() and written when the
     * checkbox changes.
     */
    private boolean playInBackground;
    public final HostContext host;
    public TextView timerText;
    public CountdownTimer countDown;
    public int durationSeconds;
    /**
     * True while a CountdownTimer is live, whereas timerRunning only says a duration has been
     * chosen.
     */
    public boolean countingDown = false;
    /**
     * Set when a non-off duration is picked, cleared by the off row or a finished countdown;
     * startCountdown() only counts while it is true.
     */
    public static boolean timerRunning = false;
    /**
     * List row last chosen; show() restores the check mark from it and onFinish resets it to 0,
     * the off row.
     */
    public int selectedIndex = 0;
    /**
     * Stays -1 until the first tick and is set back to -1 when the countdown finishes.
     */
    public long remainingMillis = -1;

    /**
     * Refills the shared label array from the current LabelProvider on each construction, and
     * needs the fragment's root view to already contain the countdown text view.
     */
    public TimerDialog(HostContext host, SoundPickerFragment frag) {
        this.host = host;
        context = host.activity;
        listLabels[0] = LabelProvider.get().offLabel;
        listLabels[1] = LabelProvider.get().defaultLabel;
        listLabels[2] = "5 " + LabelProvider.get().secondsSuffix;
        listLabels[3] = "10 " + LabelProvider.get().secondsSuffix;
        listLabels[4] = "20 " + LabelProvider.get().secondsSuffix;
        listLabels[5] = "30 " + LabelProvider.get().secondsSuffix;
        listLabels[6] = "60 " + LabelProvider.get().secondsSuffix;

        timerText = frag.rootView.findViewById(R.id.countDownTimer);
    }
    /**
     * Runs on every close of the custom-duration dialog: if the custom row is selected but no
     * custom seconds are stored, the check mark goes back to the row that was checked when the
     * list opened. It then toggles the soft keyboard that was opened for the number field.
     */
    private void onDialogDismissed(int selectedIndex, ListView listView, DialogInterface dialog) {
        if (TimerDialog.timerPresets[0] == 0 && this.selectedIndex == 1) {
            this.selectedIndex = selectedIndex;
            listView.setItemChecked(selectedIndex, true);
        }
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    private static void onCancelClicked(DialogInterface d, int which) {
        d.dismiss();
    }

    /**
     * Handles a tap on a list row. Any live countdown is stopped first because the duration is
     * about to change. Row 1 leaves the list open and opens the custom-duration dialog; every
     * other row closes the list and takes effect at once.
     */
    private void onOptionSelected(Drawable drawable, LayoutInflater layoutInflater, int selectedIndex, ListView listView, AlertDialog dialog, AdapterView<?> parent, View view, int position, long id) {
        if (countingDown) {
            stopCountdown();
        }
        this.selectedIndex = position;
        if (position == 1) {
            // Uses the same theme as the list dialog so the two look alike.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, DialogThemes.themes[DialogThemes.themeIndex]);
            builder.setIcon(drawable);
            builder.setTitle(LabelProvider.get().titleLabel + ":");
            builder.setNegativeButton(LabelProvider.get().cancelLabel, (d, which) -> onCancelClicked(d, which));

            View clockView = layoutInflater.inflate(R.layout.miyortbqxwoidsygdkwstqmjn, null, false);
            builder.setView(clockView);
            final EditText editText = clockView.findViewById(R.id.numberPicker);
            editText.requestFocus();
            // Posted so the keyboard request runs after the field has been laid out and taken
            // focus.
            editText.post(() -> showKeyboard(editText));
            // Pre-fills the field with a previously applied custom value, cursor at its end.
            int seconds = timerPresets[0];
            if (seconds != 0) {
                editText.setText(Integer.toString(seconds));
                editText.setSelection(editText.getText().length());
            }
            // The cancel listener covers back presses and outside taps; the dismiss listener
            // covers every close, including after Apply.
            builder.setOnCancelListener(d -> onPickerDismissed(selectedIndex, listView, d));
            builder.setOnDismissListener(d -> onDialogDismissed(selectedIndex, listView, d));
            // Apply receives the outer list dialog so a valid entry can close both dialogs.
            builder.setPositiveButton(LabelProvider.get().applyLabel, (d, which) -> applyCustomDuration(editText, listView, dialog, d, which))
                    .setTitle(LabelProvider.get().closeLabel);
            builder.create().show();
            return;
        }
        dialog.dismiss();
        // Off row: clears timerRunning, hides the countdown text, restores the stop colour and
        // drops any custom value and its label.
        if (position == 0) {
            timerRunning = false;
            timerText.setVisibility(View.INVISIBLE);
            host.stopFab.setBackgroundTintList(ColorStateList.valueOf(MainActivity.resources.getColor(R.color.stopfab_stop)));
            timerPresets[0] = 0;
            listLabels[1] = LabelProvider.get().defaultLabel;
            // A fresh adapter is set so the list shows the changed custom-row label.
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, listLabels));
        } else {
            timerRunning = true;
            timerText.setVisibility(View.VISIBLE);
            // Preset rows map down by one, e.g. row 3 (the "10" label) reads timerPresets[2] = 10.
            durationSeconds = timerPresets[position - 1];
            timerText.setText(Integer.toString(durationSeconds));
            // Choosing a preset discards any custom value, so the custom row goes back to its
            // plain label.
            timerPresets[0] = 0;
            listLabels[1] = LabelProvider.get().defaultLabel;
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, listLabels));
        }
    }

    private void onBackgroundCheckChanged(CheckBox checkBox, AlertDialog dialog, View view) {
        // Background playback requires ads removed or premium; otherwise the tick is undone and
        // the purchase dialog opens tagged "timer".
        if (!PremiumManager.adsRemoved && !PremiumManager.premium) {
            checkBox.setChecked(false);
            host.premiumManager.showPurchaseDialog(dialog, "timer");
            return;
        }
        playInBackground = checkBox.isChecked();
        // Saved with apply(), which writes asynchronously; show() reads it back the next time the
        // dialog opens.
        MainActivity.prefsEditor.putBoolean("playInBackground", playInBackground);
        MainActivity.prefsEditor.apply();
    }

    private void showKeyboard(EditText editText) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Reads whole seconds from the field; a parse failure leaves seconds at 0, which is also
     * treated as invalid, so only a nonzero value is applied. For "45", slot 0 becomes 45, row 1
     * gets the custom label with 45 seconds and is checked, and durationSeconds becomes 45 with
     * the text showing "45".
     */
    private void applyCustomDuration(EditText editText, ListView listView, AlertDialog dialog, DialogInterface d, int which) {

        int seconds = 0;
        try {
            seconds = Integer.parseInt(editText.getText().toString());
        } catch (Exception ex) {
            Toast.makeText(context, LabelProvider.get().invalidInputMessage, Toast.LENGTH_LONG).show();
        }
        if (seconds == 0) {
            Toast.makeText(context, LabelProvider.get().invalidInputMessage, Toast.LENGTH_LONG).show();
        } else {
            // Storing a nonzero slot 0 before the picker closes stops the dismiss handlers from
            // reverting the check mark.
            timerPresets[0] = seconds;
            listLabels[1] = LabelProvider.get().defaultLabel + ": " + seconds + " " + LabelProvider.get().secondsSuffix;
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, listLabels));
            listView.setItemChecked(1, true);
            timerRunning = true;
            timerText.setVisibility(View.VISIBLE);
            durationSeconds = timerPresets[0];
            timerText.setText(Integer.toString(durationSeconds));
            // Closes the outer list; the picker closes itself because pressing an AlertDialog
            // button dismisses it.
            dialog.dismiss();
        }
    }

    /**
     * Same revert-and-toggle steps as onDialogDismissed, run when the custom dialog is cancelled.
     */
    private void onPickerDismissed(int selectedIndex, ListView listView, DialogInterface dialog) {
        if (TimerDialog.timerPresets[0] == 0 && this.selectedIndex == 1) {
            this.selectedIndex = selectedIndex;
            listView.setItemChecked(selectedIndex, true);
        }
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Negative button of the list dialog: closes it and hides the keyboard from whichever view
     * holds focus, if any view does.
     */
    private void hideKeyboardAndDismiss(DialogInterface dialog, int which) {

        dialog.dismiss();
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = context.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Plays the timer button sound, then restarts counting from the full durationSeconds.
     */
    public final void startCountdown() {

        String soundPath = AppStorage.basePath + "/extracted_sound_all/sound/app_files/button/button_timer.ogg";

        SoundEffects.play(context, soundPath);

        // For premium users, starting a timer always switches background playback on.
        if (PremiumManager.adsRemoved || PremiumManager.premium) {
            if (!host.playStyleManager.playInBackground) {
                host.playStyleManager.playInBackground = true;
            }
        }
        // Cancels an older countdown so it stops updating timerText before a new one starts.
        if (countingDown) {
            countDown.cancel();
        }
        if (timerRunning) {
            countingDown = true;
            countDown = new CountdownTimer();
            // The end time is on the elapsedRealtime clock, so wall-clock changes don't shift it;
            // for 20 seconds it is now + 20000 ms, ticking every 1000 ms.
            long timerEndElapsedTime = SystemClock.elapsedRealtime() + durationSeconds * 1000;

            countDown.start(timerText, timerEndElapsedTime, 1000, new TimerCallbacks.Listener() {
                @Override
                public void onTick(View timerDisplay, long remainingMillis) {
                    // Shown in whole seconds with truncation: 9500 ms remaining displays "9".
                    TimerDialog.this.remainingMillis = remainingMillis;
                    ((TextView) timerDisplay).setText(String.valueOf(TimerDialog.this.remainingMillis / 1000));
                    // Makes the number visible again in case the text view was hidden while
                    // counting.
                    if (timerDisplay.getVisibility() != View.VISIBLE) {
                        timerDisplay.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFinish() {
                    try {
                        // Clears both flags, so a later startCountdown() won't count until a
                        // duration is picked again.
                        timerRunning = false;
                        countingDown = false;
                        
                        // Local broadcast that the countdown ended; only in-process receivers
                        // registered for "button_pressed" get it.
                        Intent i = new Intent("button_pressed");
                        LocalBroadcastManager.getInstance(host.activity)
                            .sendBroadcast(i);
                        timerText.setText("!!!");
                        
                        // Resetting to 0 makes the next show() check the off row.
                        selectedIndex = 0;
                        remainingMillis = -1;
                        
                    } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Runs whether or not a countdown started, switching the stop button to the countdown
        // colour.
        host.stopFab.setBackgroundTintList(ColorStateList.valueOf(MainActivity.resources.getColor(R.color.countdowncol)));
    }

    public final void show() {
        // Reloaded each time the dialog opens so the checkbox matches the saved preference.
        playInBackground = MainActivity.prefs.getBoolean("playInBackground", false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, DialogThemes.themes[DialogThemes.themeIndex]);
        Drawable timerDrawable = ContextCompat.getDrawable(context, R.drawable.aejqdugecudqrqkytkxhksgaikvzre);
        builder.setIcon(timerDrawable);
        DrawableUtils.fixTint(timerDrawable);
        builder.setTitle(LabelProvider.get().titleLabel + ":");
        builder.setNegativeButton(LabelProvider.get().cancelLabel, (d, which) -> hideKeyboardAndDismiss(d, which));

        LayoutInflater inflater = MainActivity.layoutInflater;
        LabelSet labels = LabelProvider.get();
        LabelsBinding binding = DataBindingUtil.inflate(inflater, R.layout.gtzxkpmqcqykzuxlgrcgtjahuculm, null, false);
        binding.setViewModel(labels);
        View view = binding.getRoot();

        builder.setView(view);
        AlertDialog dialog = builder.create();
        ListView listView = view.findViewById(R.id.timer_list);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, listLabels));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Snapshot of the row checked on opening; the custom-dialog handlers revert to it if no
        // custom value ends up applied.
        int selectedIndex = this.selectedIndex;
        listView.setOnItemClickListener((parent, itemView, position, id) -> onOptionSelected(timerDrawable, inflater, selectedIndex, listView, dialog, parent, itemView, position, id));
        CheckBox playInBackgroundCheckBox = view.findViewById(R.id.timerBackgroundCheckbox);
        playInBackgroundCheckBox.setChecked(playInBackground);
        playInBackgroundCheckBox.setOnClickListener(v -> onBackgroundCheckChanged(playInBackgroundCheckBox, dialog, v));
        listView.setItemChecked(selectedIndex, true);
        dialog.show();
    }

    /**
     * Clears only when no duration is chosen, so a pending or running countdown keeps its number.
     */
    public final void clearTimerText() {
        if (!timerRunning) {
            timerText.setText("");
        }
    }

    /**
     * Acts only when a duration is chosen: cancels any live countdown and shows the full duration
     * again, so the next start counts from the top.
     */
    public final void stopCountdown() {
        if (timerRunning) {
            if (countingDown) {
                countingDown = false;
                countDown.cancel();
            }
            timerText.setText(Integer.toString(durationSeconds));
            host.stopFab.setBackgroundTintList(ColorStateList.valueOf(MainActivity.resources.getColor(R.color.stopfab_stop)));
        }
    }
}
