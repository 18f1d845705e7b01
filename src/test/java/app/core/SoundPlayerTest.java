/*
 * Exercises sound playback under Robolectric: the main button starting SoundService, the
 * SoundPlayer state machine on its own, and the service's overlap, single and loop settings. Every
 * test plays a temporary file that the shadow media player and metadata reader treat as 300 ms
 * long. A create listener records each MediaPlayer so tests can count the players made and the
 * ones playing. Sounds load in the background, so settle waits for that result to be posted before
 * letting the player prepare, and idle then moves the clock within or past the sound's length.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import application.main.sound.SoundService;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<MediaPlayer> created = new ArrayList<>();
    private String path;

    /** A sound file whose length (0.3 s) Robolectric's MediaPlayer and metadata reader are told. */
    @Before
    public void makeSound() throws Exception {
        // The file is empty; only the registered media info makes it playable.
        File file = temp.newFile("tone.ogg");
        path = file.getPath();
        knowSound(path);
        // Records every MediaPlayer created during the test so playing() and created.size() can
        // count them.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
        // playCount is static and is reset so counts start at zero in each test.
        SoundService.playCount = 0;
        // The service prefers the prefs a screen left open; each test starts without one.
        application.main.MainActivity.prefs = null;
        application.widget.MainActivity.sharedPrefs = null;
    }

    /**
     * Every started service is kept here so the After method can destroy it.
     */
    private final List<ServiceController<SoundService>> services = new ArrayList<>();

    @After
    public void destroyScreensAndServices() {
        MainScreenTest.destroyAll();
        for (ServiceController<SoundService> service : services) service.destroy();
    }

    private static void knowSound(String path) {
        // MediaInfo(300, 10) gives a 300 ms sound that takes 10 ms to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(300, 10));
        // The metadata reader reports the same 300 ms duration for the path.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "300");
    }

    @Test
    public void mainButtonPlaysTheSelectedSoundUntilTheServiceStops() throws InterruptedException {
        application.main.MainActivity activity = MainScreenTest.launch();
        TrackInfo selected = SoundPickerFragment.sounds[0];
        // The picker's first sound is registered too, since the screen plays its location rather
        // than the temporary file.
        knowSound(selected.location);
        View button = activity.findViewById(com.sweettangerine.oof.R.id.mainButton);
        // Only a press is sent, with no release, and that alone starts the service.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals("app_start", started.getAction());
        assertEquals(selected.location, started.getStringExtra("sound_location"));
        // The service is built from the exact intent the screen started, as the system would
        // deliver it.
        ServiceController<SoundService> service = Robolectric.buildService(SoundService.class, started).create().startCommand(0, 1);
        services.add(service);
        settle();
        assertEquals(1, SoundService.playCount);
        assertEquals(1, playing());
        // 400 ms is past the 300 ms sound, so playback ends, the count drops back to zero and the
        // service stops itself.
        idle(400);
        assertEquals(0, SoundService.playCount);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void playerPreparesPlaysAndEndsTheSound() throws Exception {
        SoundSample sample = new SoundSample();
        // Loading reads the sound's duration from the metadata reader.
        sample.load(new SoundSource(Uri.parse(path)));
        SoundPlayer player = new SoundPlayer.Builder(context).build();
        List<String> events = new ArrayList<>();
        player.addListener(new PlayerEventListener.Adapter() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int state) {
                events.add("state " + state);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playing) {
                events.add("playing " + playing);
            }
        });
        player.setAutoPlay(true);
        // Auto-play is on before the result is set, so the player starts as soon as it is
        // prepared.
        player.setResult(new SoundResult.Builder(() -> sample).setDuration(sample.duration));
        // The sample is released before playback, yet the 300 ms duration read at load remains.
        sample.release();
        assertEquals(300, sample.duration);

        // 20 ms covers the 10 ms preparation delay, so the player reaches state 3 and its
        // MediaPlayer is playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(3, player.getState());
        assertTrue(created.get(0).isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // After the 300 ms sound the player is in state 4 and reports that it stopped playing,
        // completing the event order asserted below.
        assertEquals(4, player.getState());
        assertEquals("[state 1, state 2, state 3, playing true, state 4, playing false]", events.toString());
    }

    private ServiceController<SoundService> start(int profile, boolean loop) throws InterruptedException {
        // The profile is stored under this key as named. These tests use 1 for overlapping players
        // and 0 for a single player.
        context.getSharedPreferences("prefs", 0).edit().putInt("gqxewqyzivgyfoepuznqtxsgr", profile).putBoolean("loop", loop).commit();
        Intent intent = new Intent(context, SoundService.class).setAction("app_start").putExtra("sound_location", path);
        ServiceController<SoundService> service = Robolectric.buildService(SoundService.class, intent).create().startCommand(0, 1);
        services.add(service);
        settle();
        return service;
    }

    private void pressAgain() throws InterruptedException {
        // The open service listens for this local broadcast, which stands for another press of the
        // button.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("start_sound_sv_open").putExtra("sound_location", path));
        settle();
    }

    private void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets AsyncTaskRunner's background load post its result, then lets the player prepare. */
    private void settle() throws InterruptedException {
        // The first idle lets the service start its background load.
        shadowOf(Looper.getMainLooper()).idle();
        // While the looper has nothing queued, this waits 10 ms at a time, for at most 200 tries
        // or 2 seconds, until the load posts its result.
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // 20 ms then covers the 10 ms preparation so the player is playing.
        idle(20);
    }

    private int playing() {
        // Counts the recorded players that are playing at this moment.
        int count = 0;
        for (MediaPlayer player : created) {
            count += player.isPlaying() ? 1 : 0;
        }
        return count;
    }

    @Test
    public void overlapProfileAddsAPlayerPerPressAndTheLastEndStopsTheService() throws InterruptedException {
        ServiceController<SoundService> service = start(1, false);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        // The service runs in the foreground with a notification whose title is the app's label.
        assertEquals(LabelProvider.get().title, shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        pressAgain();
        pressAgain();
        assertEquals(3, SoundService.playCount);
        // With profile 1 each press adds its own MediaPlayer, so three presses give three players
        // playing at once.
        assertEquals(3, playing());
        assertEquals(3, created.size());

        // All three 300 ms sounds have ended by 400 ms, and only then does the service stop
        // itself.
        idle(400);
        assertEquals(0, playing());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void otherAppsMusicIsAskedToPause() throws InterruptedException {
        // Pretends another app's music is playing.
        shadowOf(context.getSystemService(AudioManager.class)).setIsMusicActive(true);
        start(1, false);
        // The first broadcast the app sent asks the music service to pause.
        Intent pause = shadowOf((Application) context).getBroadcastIntents().get(0);
        assertEquals("com.android.music.musicservicecommand", pause.getAction());
        assertEquals("pause", pause.getStringExtra("command"));
    }

    @Test
    public void aSoundThatCannotBeLoadedIsReportedAndItsPlayerFreed() throws InterruptedException {
        String sound = path;
        path = new File(temp.getRoot(), "broken.ogg").getPath();
        // Makes the metadata reader throw for the missing file so the background load fails.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(path), new IllegalArgumentException("unreadable"));
        start(1, false);
        // The failure is reported with the generic toast.
        assertEquals("Unknown error.", ShadowToast.getTextOfLatestToast());
        path = sound;
        pressAgain();
        // Only one MediaPlayer was ever created, so the failed load left no player behind and the
        // next press still plays.
        assertEquals(1, created.size());
        assertEquals(1, playing());
    }

    @Test
    public void singleProfileStopsThePlayingSoundFirst() throws InterruptedException {
        start(0, false);
        pressAgain();
        pressAgain();
        // With profile 0 each press stops the current sound first, so the count stays at 1 and the
        // same single MediaPlayer is reused.
        assertEquals(1, SoundService.playCount);
        assertEquals(1, playing());
        assertEquals(1, created.size());
    }

    @Test
    public void loopRepeatsUntilTheStopButtonReleasesThePlayers() throws InterruptedException {
        ServiceController<SoundService> service = start(1, true);
        // After 1000 ms, more than three lengths of the 300 ms sound, a looping sound still plays
        // and the service keeps running.
        idle(1000);
        assertEquals(1, playing());
        assertFalse(shadowOf(service.get()).isStoppedBySelf());

        // The stop action is an app-wide broadcast, not a local one.
        context.sendBroadcast(new Intent("release_sound"));
        idle(10);
        // Ten ms is enough: the players are released and the service stops itself.
        assertEquals(0, playing());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
