/*
 * A screen for choosing and playing a sound, with an optional countdown timer. onCreate loads the
 * track list and builds a spinner adapter only when there is more than one track. onCreateView
 * creates the timer controllers and registers two receivers, which onDestroyView removes.
 * playSound either starts the countdown or sends the selected track to SoundService: by intent
 * when its play count is zero, by local broadcast otherwise. Timer state goes through the
 * instance-state bundle, and the chosen sound index is kept in preferences on pause.
 */
package app.core;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.sweettangerine.oof.R;

import application.main.MainActivity;
import application.main.sound.SoundService;

public final class SoundPickerFragment extends BaseFragment {

    /**
     * Static so the selection listener can index it by spinner position; every instance of this
     * fragment shares it.
     */
    public static TrackInfo[] sounds;
    public HostContext host;
    /**
     * Same object as host.soundTaskRunner, whose track the spinner listener sets.
     */
    public RingtoneExporter selection;
    public View rootView;
    public ColorButtonPanel timer;
    public ArrayAdapter<CharSequence> soundAdapter;
    public Spinner soundSpinner;
    public TimerDialog timerController;
    private MainActivity activity;

    /**
     * Shown only when ads are not removed, a notifier exists, no instrumented test runs and no
     * rate prompt was shown instead. An AppState.status of -1 or -10 also suppresses it.
     */
    private void showInterstitial() {
        if (!PremiumManager.adsRemoved
                && host.soundNotifier != null && !MainActivity.isInstrumentedTest
                && !RatePrompt.showIfEligible(host)) {
            if (!(AppState.status == -1 || AppState.status == -10)) {
                host.soundNotifier.show();
            }
        }
    }

    /**
     * A running countdown is cancelled before its remaining time is saved. onViewStateRestored reads
     * these same keys, so the names must match.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (timerController.countingDown) {
            timerController.countDown.cancel();
        }
        outState.putLong("timer_millis", timerController.remainingMillis);
        outState.putInt("selected_timer", timerController.selectedIndex);
        outState.putBoolean("timer", TimerDialog.timerRunning);
        super.onSaveInstanceState(outState);
    }

    /**
     * Registered for release_sound: with no countdown running the stop button gets its stop tint,
     * otherwise the countdown is stopped.
     */
    private final BroadcastReceiver soundReceiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (!timerController.countingDown) {
                host.stopFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.stopfab_stop)));
            }
            if (timerController.countingDown) {
                timerController.stopCountdown();
            }
        }
    };

    /**
     * Plays the selected sound whenever the local button_pressed broadcast arrives.
     */
    private final BroadcastReceiver buttonReceiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            playSound();
        }
    };

    @Override
    public final void onDestroyView() {
        // Both receivers must be removed here, because onCreateView registers them again for every
        // new view.
        host.activity.unregisterReceiver(soundReceiver);
        LocalBroadcastManager.getInstance(host.activity).unregisterReceiver(buttonReceiver);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nbtitotfvwjmsotpwkrflaukx, container,
                false);

        // Created anew with each view, which is why onViewStateRestored writes the saved timer
        // values into these instances.
        timerController = new TimerDialog(host, this);
        timer = new ColorButtonPanel(host, this);

        activity.registerReceiver(soundReceiver, new IntentFilter("release_sound"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(buttonReceiver, 
        			new IntentFilter("button_pressed"));

        // The interstitial check runs 500 ms later, posted to the root view's queue.
        rootView.postDelayed(this::showInterstitial, 500);

        host.initFabs();

        // Call the superclass onCreateView()
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // host and activity must be set here, because onCreateView and playSound use them later.
        MainActivity activity = (MainActivity) getActivity();
        host = activity.contentFragment;
        this.activity = activity;
        new AssetZipExtractor(activity,
                MainActivity.prefs);
        selection = host.soundTaskRunner;
        sounds = WidgetIdHelper.loadSounds();
        // With a single track no adapter is made and every later spinner access is skipped, so
        // playback always uses index 0.
        if (sounds.length > 1) {
            soundAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_item, WidgetIdHelper.getNames(sounds));
            soundAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        // Saved only when the spinner is in use; the stored value is the spinner position, e.g. 2
        // for the third track.
        if (sounds.length > 1) {
            MainActivity.prefsEditor.putInt("selected_sound",
                    soundSpinner.getSelectedItemPosition());
            MainActivity.prefsEditor.apply();
        }
        super.onPause();

    }

    /**
     * Any running countdown is cancelled first. If the timer option is on, a new countdown starts
     * instead of playback. Otherwise the stop button is tinted and the track at the selected
     * position is sent to the service.
     */
    public void playSound() {

        int pos = 0;
        if (sounds.length > 1) {
            pos = soundSpinner.getSelectedItemPosition();
        }
        if (timerController.countingDown) {
            timerController.countDown.cancel();
        }
        if (TimerDialog.timerRunning) {
            timerController.startCountdown();
        } else {
            host.stopFab.setBackgroundTintList(ColorStateList.valueOf(MainActivity.resources.getColor(R.color.stopFab)));
            // With a play count of zero the service is started carrying the track, using
            // startForegroundService from Android O on and startService before. Otherwise the
            // running service gets the track by local broadcast.
            if (SoundService.playCount == 0) {
                Intent oofIntent = new Intent(host.activity,
                        SoundService.class);
                oofIntent.setAction("app_start");
                oofIntent.putExtra("sound_location", sounds[pos].location);
                oofIntent.putExtra("sound_name", sounds[pos].name);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    host.activity.startService(new Intent(oofIntent));
                } else {
                    host.activity.startForegroundService(oofIntent);
                }
            } else {
                Intent soundIntent = new Intent("start_sound_sv_open");
                soundIntent.putExtra("sound_location", sounds[pos].location);
                soundIntent.putExtra("sound_name", sounds[pos].name);
                LocalBroadcastManager.getInstance(host.activity).sendBroadcast(soundIntent);
            }
        }
    }

    /**
     * Copies the picked track into the shared selection, e.g. position 1 sets sounds[1].
     */
    public static final class SoundSelectListener implements AdapterView.OnItemSelectedListener {

        final SoundPickerFragment fragment;

        public SoundSelectListener(SoundPickerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onNothingSelected(AdapterView<?> parent) {
        }

        @Override
        public final void onItemSelected(AdapterView<?> parent, View view, int position,
                                         long id) {
            fragment.selection.track = sounds[position];
        }

    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on a first creation, and then nothing is restored. The countdown
        // restarts only when the timer flag was saved as true, using the saved remaining time and
        // timer index.
        if (savedInstanceState != null) {
            long millis = savedInstanceState.getLong("timer_millis");
            boolean timer = savedInstanceState.getBoolean("timer");
            int selectedTimer = savedInstanceState.getInt("selected_timer");
            if (timer) {
                timerController.remainingMillis = millis;
                timerController.selectedIndex = selectedTimer;
                TimerDialog.timerRunning = true;
                timerController.startCountdown();
            }
        }
    }

}
