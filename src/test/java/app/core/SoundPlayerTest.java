package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<MediaPlayer> created = new ArrayList<>();
    private String path;

    /** A real 0.3 s tone made with sox; Robolectric's MediaPlayer is told its length. */
    @Before
    public void makeSound() throws Exception {
        File file = new File(temp.getRoot(), "tone.wav");
        Process sox = new ProcessBuilder("sox", "-n", "-r", "8000", file.getPath(), "synth", "0.3", "sine", "440").start();
        assertEquals(0, sox.waitFor());
        path = file.getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(300, 10));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "300");
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
    }

    @Test
    public void playerPreparesPlaysAndEndsTheSound() throws Exception {
        SoundSample sample = new SoundSample();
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
        player.setResult(new SoundResult.Builder(() -> sample).setDuration(sample.duration));
        sample.release();
        assertEquals(300, sample.duration);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(3, player.getState());
        assertTrue(created.get(0).isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(4, player.getState());
        assertEquals("[state 1, state 2, state 3, playing true, state 4, playing false]", events.toString());
    }

    @Test
    public void loopModeRepeatsUntilPlayingIsTurnedOff() throws Exception {
        SoundSample sample = new SoundSample();
        sample.load(new SoundSource(Uri.parse(path)));
        SoundPlayer player = new SoundPlayer.Builder(context).build();
        int[] repeats = new int[1];
        player.addListener(new PlayerEventListener.Adapter() {
            @Override
            public void onSeek(int reason) {
                repeats[0]++;
            }
        });
        player.setAutoPlay(true);
        player.setLoopMode(2);
        player.setResult(new SoundResult.Builder(() -> sample).setDuration(sample.duration));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(3, player.getState());
        assertEquals(3, repeats[0]);
        assertTrue(created.get(0).isPlaying());

        player.setPlaying(false);
        assertFalse(created.get(0).isPlaying());
    }
}
