/*
 * Plays sounds for SoundService from a growing pool of SoundPlayer instances, tracking which are
 * busy in playingFlags, a list kept at the same indexes as players. play pauses other music apps,
 * then playFromPool picks or creates a player, and loadAndPlay loads the sound's sample on a
 * background task and hands the result to that player. Player listeners clear busy flags when
 * playback ends, stop the service once SoundService.playCount reaches zero, and may stop
 * everything and broadcast stop and release intents depending on PlaybackState counters.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import application.main.sound.SoundService;

public final class SoundPlayerManager {
    /**
     * Global settings read on every loadAndPlay: loop selects loop mode 2 instead of 0, and speed
     * and pitch are reapplied to all players.
     */
    public static boolean loop = false;
    public static float speed = 1.0f;
    public static float pitch = 1.0f;

    private final SoundService service;
    private List<SoundPlayer> players = null;
    /**
     * playingFlags.get(i) is true while players.get(i) is loading or playing; both lists grow
     * together.
     */
    private List<Boolean> playingFlags = null;
    private AudioManager audioManager;

    public SoundPlayerManager(SoundService service) {
        this.service = service;

        // initialize sound player pool
        if (players == null) {
            // players is always null here, so this block always runs and leaves the pool with one
            // idle player at index 0.
            audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
            players = new ArrayList<>();
            playingFlags = new ArrayList<>();
            players.add(createPlayer());
            playingFlags.add(false);
        }
    }

    private void loadAndPlay(SoundPlayer player, String sound /* uri of the sound */) {
        player.setLoopMode(!loop ? 0 : 2);
        // The static speed and pitch go to every pooled player, not just this one.
        setPlaybackParameters(speed, pitch);

        AsyncTaskRunner.Task task = new AsyncTaskRunner.Task<>();
        task.work = new AsyncTaskRunner.Work() {
            /** Returns the loaded sample, or the load error. */
            private Object loadSample() {
                // Load errors are returned rather than thrown, so the callback can tell failure
                // from success by the result's type.
                SoundSample sample;
                Uri uri;
                SoundSource source;

                uri = Uri.parse(sound);
                source = new SoundSource(uri);
                sample = new SoundSample();
                try {
                    sample.load(source);
                } catch (SoundSample.LoadException e) {
                    e.printStackTrace();
                    return e;
                }
                return sample;
            }

            @Override
            public final Object doAsync() {
                return loadSample();
            }
        };
        task.callback = new AsyncTaskRunner.ResultCallback() {
            private static SoundSupplier toSupplier(SoundSample sample) {
                return sample;
            }

            @Override
            public final void onResult(Object outcome) {
                // On a failed load the player's slot is freed so playFromPool can reuse it, and a
                // generic error toast is shown.
                if (outcome instanceof SoundSample.LoadException) {
                    playingFlags.set(players.indexOf(player), false);
                    Toast.makeText(service, LabelProvider.get().unknownError, Toast.LENGTH_LONG).show();
                    return;
                }
                final SoundSample sample = (SoundSample) outcome;
                SoundSupplier.Provider provider = () -> toSupplier(sample);
                SoundResult result = new SoundResult.Builder(provider).setDuration(sample.duration);
                // The sample reaches the player through a provider together with its duration; a
                // failure releasing it afterwards is ignored.
                player.setResult(result);
                try {
                    sample.release();
                } catch (SoundSample.LoadException ignored) {
                }
            }
        };
        task.build().execute();
    }

    private SoundPlayer createPlayer() {
        SoundPlayer player = new SoundPlayer.Builder(service).build();
        player.setAutoPlay(true);
        player.addListener(new PlayerEventListener.Adapter() {
            @Override
            public final void onSeek(int reason) {
                if (!PremiumManager.adsRemoved) {
                    // Once PlaybackState is active, past its threshold count, with an interstitial
                    // loaded and ready, a seek stops every player and broadcasts stopped_sound
                    // locally and release_sound system-wide.
                    if (PlaybackState.active && PlaybackState.count > PlaybackState.threshold && PlaybackState.interstitialAd.isLoaded() && PlaybackState.ready) {
                        stopAll();
                        Intent stopIntent = new Intent("stopped_sound");
                        LocalBroadcastManager.getInstance(service).sendBroadcast(stopIntent);
                        Intent releaseIntent = new Intent("release_sound");
                        service.sendBroadcast(releaseIntent);
                    }
                    // The counter grows on every seek unless ads are removed, whether or not
                    // playback was stopped.
                    PlaybackState.count++;
                }
            }

            @Override
            public final void onPlayerError(PlayerError error) {
            }

            @Override
            public final void onLoadingChanged(boolean loading) {
            }

            @Override
            public final void onRepeatModeChanged(int mode) {
            }

            @Override
            public final void onPlaybackInfoUpdated(PlaybackInfo info, int reason) {
            }

            @Override
            public final void onPlaybackParametersChanged(PlaybackParameters params) {
            }

            @Override
            public final void onTracksChanged(TrackGroups groups, ArrayWrapper selections) {
            }

            @Override
            public final void onPlayWhenReadyChanged(boolean playing) {
                // Same rule as onSeek, applied only when playback is paused rather than started.
                if (!playing && !PremiumManager.adsRemoved) {
                    if (PlaybackState.active && PlaybackState.count > PlaybackState.threshold && PlaybackState.interstitialAd.isLoaded() && PlaybackState.ready) {
                        stopAll();
                        Intent stopIntent = new Intent("stopped_sound");
                        LocalBroadcastManager.getInstance(service).sendBroadcast(stopIntent);
                        Intent releaseIntent = new Intent("release_sound");
                        service.sendBroadcast(releaseIntent);
                    }
                    PlaybackState.count++;
                }
            }

            @Override
            public final void onStop() {
            }

            @Override
            public final void onPlayerStateChanged(boolean playWhenReady, int state) {
                if (state == SoundPlayer.STATE_ENDED) {
                    // The player's own index locates its busy flag, so the flag list must stay
                    // aligned with players.
                    int index = players.indexOf(player);
                    playingFlags.set(index, false);
                    SoundService.playCount--;
                    // When the last active sound ends, the service stops itself, listeners are
                    // notified and every player is released.
                    if (SoundService.playCount == 0) {
                        service.stopSelf();
                        Intent stopIntent = new Intent("stopped_sound");
                        LocalBroadcastManager.getInstance(service).sendBroadcast(stopIntent);
                        Intent releaseIntent = new Intent("release_sound");
                        service.sendBroadcast(releaseIntent);
                        releaseAll();
                    }
                }
            }
        });
        return player;
    }

    private void playFromPool(String sound, int loopMode) {
        boolean started = false;

        // Each play request adds to PlaybackState.count, the same counter the listeners compare
        // against the threshold.
        PlaybackState.count++;
        // Mode 1 lets sounds overlap by taking any idle player; mode 0 always reuses player 0,
        // replacing what it plays; other values play nothing.
        if (loopMode == 1) {
            int i, size = players.size();
            for (i = 0; i < size; i++) {
                try {
                    // A player whose loadAndPlay throws stays idle and the search moves on to the
                    // next one.
                    if (!playingFlags.get(i)) {
                        loadAndPlay(players.get(i), sound);
                        playingFlags.set(i, true);
                        started = true;
                        break;
                    }
                } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            // If every player is busy, e.g. two playing, a third is added at index 2; it enters
            // both lists before loading so its callbacks can find its flag.
            if (!started) {
                try {
                    SoundPlayer player = createPlayer();
                    players.add(player);
                    playingFlags.add(true);
                    loadAndPlay(player, sound);
                } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                    Log.e("Error", e.toString());
                }
            }
        } else if (loopMode == 0) {
            loadAndPlay(players.get(0), sound);
            playingFlags.set(0, true);
        }
    }

    public final void stopAll() {
        int size;
        size = players.size();

        for (int i = 0; i < size; i++) {
            // Ended players are left alone and every other player is paused; all flags are then
            // cleared regardless.
            if (players.get(i) != null && players.get(i).getState() != SoundPlayer.STATE_ENDED) {
                players.get(i).setPlaying(false);
            }
        }

        size = playingFlags.size();

        for (int j = 0; j < size; j++) {
            playingFlags.set(j, false);
        }
    }

    public final void setPlaybackParameters(float speed, float pitch) {
        PlaybackParameters params = new PlaybackParameters(speed, pitch);
        int size = players.size();

        for (int i = 0; i < size; ++i) {
            players.get(i).setPlaybackParameters(params);
        }

    }

    public final void play(String sound, int loopMode) {

        // If another app is playing music, the music-service pause command is broadcast before
        // this sound starts.
        if (this.audioManager.isMusicActive()) {
            Intent instantIntent = new Intent("com.android.music.musicservicecommand");
            instantIntent.putExtra("command", "pause");
            service.sendBroadcast(instantIntent);
        }

        playFromPool(sound, loopMode);

        // A warning toast appears when the music stream volume is zero, after playback has been
        // requested.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            Toast.makeText(service, LabelProvider.get().lowVolumeMessage, Toast.LENGTH_LONG).show();
        }
    }

    public final void releaseAll() {
        int size = players.size();

        // Each player is released but stays in the pool and keeps its flag.
        for (int i = 0; i < size; i++) {
            players.get(i).release();
        }
    }
}
