/*
 * Shows a playback dialog and saves each change as the user makes it. Choices go to shared
 * preferences through MainActivity's editor, while speed and pitch live in static fields of
 * SoundPlayerManager. Controls are wired after the dialog is created, so the background-timer
 * handler can open a purchase prompt over it. Changing the mode or loop sends a global
 * "release_sound" broadcast, and moving either slider sends a local "speed_sound" broadcast
 * carrying both current values.
 */
package app.core;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sweettangerine.oof.R;

import application.main.MainActivity;

// ============================================
// SETTINGS
// ============================================

/**
 * Manages playback settings edit
 */
public final class PlaybackSettings {
    /**
     * The host's activity, used for broadcasts, colors, drawables and the dialog builder.
     */
    final MainActivity context;

    // Instance or Field
    //==================
    private final HostContext host;

    /**
     * Mirrors the stored "playInBackground" preference. It is reloaded on each showDialog and
     * changes only when a premium or ad-free user clicks the checkbox.
     */
    public boolean playInBackground;

    public PlaybackSettings(HostContext host) {
        this.host = host;
        context = this.host.activity;
    }

    /**
     * Without premium or ads removed, the click is undone and a purchase prompt opens instead, so
     * nothing is saved.
     */
    private void onTimerBackgroundClick(CheckBox checkBoxTimerBackground, AlertDialog dialog, View view) {
        // Check Premium
        if (!PremiumManager.adsRemoved && !PremiumManager.premium) {
            // Not available without premium
            checkBoxTimerBackground.setChecked(false);

            // Opens the purchase prompt over the current dialog and returns before the preference
            // is written.
            host.premiumManager.showPurchaseDialog(dialog, "gtzxkpmqcqykzuxlgrcgtjahuculm");
            return;
        }

        // Save if is Premium
        // ==================
        playInBackground = checkBoxTimerBackground.isChecked();
        MainActivity.prefsEditor.putBoolean("playInBackground", playInBackground);
        // apply() writes the edit asynchronously, so the click handler does not block on disk.
        MainActivity.prefsEditor.apply();
    }

    private void onLoopClick(CheckBox checkBox, View view) {
        // Asks the sound side to release the current sound before the loop setting changes. This
        // is a global broadcast, unlike the local one the sliders send.
        Intent intent = new Intent("release_sound");
        context.sendBroadcast(intent);
        // The loop button's tint reflects the new state: the loop color when checked, the stop
        // color otherwise.
        if (checkBox.isChecked()) {
            host.loopFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.loopFab)));
        } else {
            host.loopFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.stopfab_stop)));
        }
        MainActivity.prefsEditor.putBoolean("loop", checkBox.isChecked());
        MainActivity.prefsEditor.apply();
    }

    /**
     * Stores the index of the checked radio button in the preferences.
     */
    private void onPlaybackModeChecked(RadioButton[] playbackModes, RadioGroup group, int checkedId) {
        // The mode comes from the first button alone: 0 if it is checked, otherwise 1.
        int mode = playbackModes[0].isChecked() ? 0 : 1;
        Intent intent = new Intent("release_sound");
        context.sendBroadcast(intent);
        // showDialog reads the same key back to preselect a button.
        MainActivity.prefsEditor.putInt("gqxewqyzivgyfoepuznqtxsgr", mode);
        MainActivity.prefsEditor.apply();
    }



    /**
     * Builds and shows the playback dialog, wiring each control. Every control is set to its stored or
     * current value before its listener is attached, so this setup triggers no saves or
     * broadcasts.
     */
    public final void showDialog() {
        // Reloaded on each opening, with false when nothing has been stored yet.
        playInBackground = MainActivity.prefs.getBoolean("playInBackground", false);

        // Texts
        final LabelSet viewModel = LabelProvider.get();

        PlaybackBinding binding = DataBindingUtil.inflate(MainActivity.layoutInflater, R.layout.gqxewqyzivgyfoepuznqtxsgr, null, false);
        // The view model supplies the dialog's texts through data binding.
        binding.setViewModel(viewModel);
        View dialogView = binding.getRoot();


        // AlertDialog to hold the RadioGroup
        // ==================================
        AlertDialog.Builder builder = new AlertDialog.Builder(context, DialogThemes.themes[DialogThemes.themeIndex]);
        // The bound layout becomes the dialog's whole content.
        builder.setView(dialogView);

        // Dialog Icon
        Drawable icon = ContextCompat.getDrawable(context, R.drawable.xsrmbpndcjozqnqzbkrczjttm);
        builder.setIcon(icon);
        DrawableUtils.prepare(icon);

        // Null listeners mean both buttons only close the dialog, because every change has already
        // been saved.
        builder.setPositiveButton(LabelProvider.get().positiveText, null)
                .setNegativeButton(LabelProvider.get().negativeText, null);

        // Created before the controls are wired, because the background-timer handler needs this
        // dialog for the purchase prompt.
        final AlertDialog dialog = builder.create();

        // UI Objects
        final RadioButton[] playbackModes = {dialogView.findViewById(R.id.radiobtn_0_0), dialogView.findViewById(R.id.radiobtn_0_1)};
        CheckBox checkBoxLoop = dialogView.findViewById(R.id.checkBox_loop);
        RadioGroup playbackModeGroup = dialogView.findViewById(R.id.radiogroup_0);

        // Playback mode
        playbackModes[MainActivity.prefs.getInt("gqxewqyzivgyfoepuznqtxsgr", 1)].setChecked(true);
        // The stored mode indexes the two-element array, so it must be 0 or 1. When nothing is
        // stored, the default of 1 checks the second button.
        playbackModeGroup.setOnCheckedChangeListener((group, checkedId) -> onPlaybackModeChecked(playbackModes, group, checkedId));

        // Loop
        if (MainActivity.prefs.getBoolean("loop", false)) {
            // When loop is off, the checkbox keeps its state from the layout.
            checkBoxLoop.setChecked(true);
        }

        // Timer background checkbox
        CheckBox checkBoxTimerBackground = dialogView.findViewById(R.id.timerBackgroundCheckbox);
        // Set before the listener is attached. The listener reacts to clicks anyway, so this call
        // triggers nothing.
        checkBoxTimerBackground.setChecked(playInBackground);

        // A click listener rather than a checked-change listener lets the handler undo the click
        // without re-entering itself.
        checkBoxTimerBackground.setOnClickListener(v ->
                onTimerBackgroundClick(checkBoxTimerBackground, dialog, v));

        //Controls
        checkBoxLoop.setOnClickListener(v -> this.onLoopClick(checkBoxLoop, v));

        //SPEED bar
        TextView playBackSpeedTextView = dialogView.findViewById(R.id.playBackSpeedText);
        // Shows the current speed, for example "<speedLabel> - 1.0x".
        playBackSpeedTextView.setText(LabelProvider.get().speedLabel + " - " + SoundPlayerManager.speed + "x");
        SeekBar speedSlider = dialogView.findViewById(R.id.playbackSpeedBar);
        // The slider moves in 0.25 steps, so speed 1.0 gives progress 4. Speed 0.01 truncates to
        // progress 0.
        speedSlider.setProgress((int) (SoundPlayerManager.speed / 0.25F));
        speedSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 maps to 0.01 rather than zero. Otherwise each step is 0.25, so
                // progress 6 gives 1.5.
                SoundPlayerManager.speed = progress != 0 ? (progress * 0.25F) : 0.01F;
                String speedLabel = LabelProvider.get().speedLabel + " - " + SoundPlayerManager.speed + "x";
                playBackSpeedTextView.setText(speedLabel);
                Intent i = new Intent("speed_sound");
                i.putExtra("speed", Float.toString(SoundPlayerManager.speed));
                i.putExtra("pitch", Float.toString(SoundPlayerManager.pitch));
                // Sends both speed and pitch as strings in each broadcast, so the receiver always
                // gets the full pair.
                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        //PITCH bar
        TextView pitchTextView = dialogView.findViewById(R.id.pitchTextView);
        pitchTextView.setText(LabelProvider.get().pitchLabel + " - " + SoundPlayerManager.pitch + "x");
        SeekBar pitchSlider = dialogView.findViewById(R.id.pitchSeekBar);
        // Pitch uses the same 0.25 steps, so pitch 0.5 gives progress 2.
        pitchSlider.setProgress((int) (SoundPlayerManager.pitch / 0.25F));
        pitchSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // As with speed, progress 0 becomes 0.01 so that pitch never reaches zero.
                SoundPlayerManager.pitch = progress != 0 ? (progress * 0.25F) : 0.01F;
                String pitchLabel = LabelProvider.get().pitchLabel + " - " + SoundPlayerManager.pitch + "x";
                pitchTextView.setText(pitchLabel);
                // Pitch changes use the same "speed_sound" action, carrying both values.
                Intent i = new Intent("speed_sound");
                i.putExtra("speed", Float.toString(SoundPlayerManager.speed));
                i.putExtra("pitch", Float.toString(SoundPlayerManager.pitch));
                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        // Shown only after every control holds its initial value and has its listener.
        dialog.show();
    }
}
