/*
 * Wraps one reused MediaPlayer and reports to listeners. playWhenReady is what callers ask for;
 * playing is derived as playWhenReady while the state is ready. setResult loads a sound and moves
 * to preparing, the prepared callback starts it if asked and moves to ready, completion loops or
 * ends, and any error notifies listeners and returns to idle.
 */
package app.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays one sound at a time over android.media.MediaPlayer. States: 1 idle, 2 preparing, 3 ready,
 * 4 ended. With auto play on, every new sound plays as soon as it is prepared.
 */
public final class SoundPlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Copy-on-write so listeners can be added, even from inside a callback, while events are being
     * delivered.
     */
    private final List<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean autoPlay;
    private boolean playWhenReady;
    private boolean playing;
    private int loopMode;
    private int state = STATE_IDLE;
    private PlaybackParameters playbackParameters;

    private SoundPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mediaPlayer.setOnCompletionListener(mp -> onCompletion());
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onError(new PlayerError(what, extra));
            return true;
        });
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SoundPlayer build() {
            return new SoundPlayer(context);
        }
    }

    public void addListener(PlayerEventListener listener) {
        listeners.add(listener);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Turning auto play off therefore also pauses the current sound.
        setPlaying(autoPlay);
    }

    /** Sets whether the player plays once it is ready; false pauses a playing sound. */
    public void setPlaying(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            // Unchanged requests return early, so listeners are not told twice.
            return;
        }
        this.playWhenReady = playWhenReady;
        // Only a ready player is started or paused here; while preparing, onPrepared reads the
        // flag instead, so setPlaying(true) during preparation only notifies and playback starts
        // when preparation finishes.
        if (state == STATE_READY) {
            if (playWhenReady) {
                start();
            } else {
                mediaPlayer.pause();
            }
        }
        for (PlayerEventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
        updatePlaying();
    }

    /** 0 plays once; any other mode repeats the sound until playing is turned off. */
    public void setLoopMode(int loopMode) {
        if (this.loopMode != loopMode) {
            this.loopMode = loopMode;
            for (PlayerEventListener listener : listeners) {
                listener.onRepeatModeChanged(loopMode);
            }
        }
    }

    public int getState() {
        return state;
    }

    /** Speed and pitch; applied at once while playing, otherwise when playback starts. */
    public void setPlaybackParameters(PlaybackParameters params) {
        playbackParameters = params;
        if (playing) {
            applyPlaybackParameters();
        }
        // Listeners hear of every call, even one that sets the same parameters.
        for (PlayerEventListener listener : listeners) {
            listener.onPlaybackParametersChanged(params);
        }
    }

    /** Replaces the current sound with the result's and prepares it. */
    public void setResult(SoundResult result) {
        // Taken before reset, so if getting the supplier throws, the current sound is left as it
        // was.
        SoundSupplier supplier = result.provider.get();
        // reset returns the player to its idle state, which setDataSource requires before a new
        // source.
        mediaPlayer.reset();
        playing = false;
        try {
            mediaPlayer.setDataSource(context, supplier.getUri());
        } catch (IOException | RuntimeException e) {
            setState(STATE_IDLE);
            onError(new PlayerError(MediaPlayer.MEDIA_ERROR_IO, 0));
            return;
        }
        setState(STATE_BUFFERING);
        if (autoPlay) {
            // Usually a no-op, since setAutoPlay already set the flag; after setPlaying(false)
            // paused the last sound, it re-arms play for the new one.
            setPlaying(true);
        }
        for (PlayerEventListener listener : listeners) {
            listener.onLoadingChanged(true);
        }
        mediaPlayer.prepareAsync();
    }

    public void release() {
        // The released MediaPlayer cannot be used again, and the fields are set directly, so
        // listeners are not told.
        mediaPlayer.release();
        playing = false;
        state = STATE_IDLE;
    }

    private void onPrepared() {
        for (PlayerEventListener listener : listeners) {
            listener.onLoadingChanged(false);
        }
        if (playWhenReady) {
            // Started before the state turns ready, so a listener seeing ready with play requested
            // finds the sound already playing.
            start();
        }
        setState(STATE_READY);
    }

    private void onCompletion() {
        if (loopMode != 0) {
            // Looping by hand rather than MediaPlayer.setLooping, so each repeat is reported.
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            // The state stays ready, so playing stays true across each repeat.
            for (PlayerEventListener listener : listeners) {
                listener.onSeek(0);
            }
        } else {
            setState(STATE_ENDED);
        }
    }

    private void onError(PlayerError error) {
        for (PlayerEventListener listener : listeners) {
            listener.onPlayerError(error);
        }
        setState(STATE_IDLE);
    }

    private void start() {
        // Parameters are reapplied on every start, which is how values set while paused take
        // effect.
        mediaPlayer.start();
        if (playbackParameters != null) {
            applyPlaybackParameters();
        }
    }

    private void applyPlaybackParameters() {
        // setPlaybackParams exists only from API 23, so on older versions speed and pitch are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mediaPlayer.setPlaybackParams(playbackParameters.toPlaybackParams());
        }
    }

    private void setState(int state) {
        if (this.state != state) {
            this.state = state;
            for (PlayerEventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }
        updatePlaying();
    }

    private void updatePlaying() {
        // Example: playWhenReady true in state 2 gives false; on reaching state 3 it flips to true
        // and listeners get onPlayWhenReadyChanged(true).
        boolean nowPlaying = playWhenReady && state == STATE_READY;
        if (playing != nowPlaying) {
            playing = nowPlaying;
            for (PlayerEventListener listener : listeners) {
                listener.onPlayWhenReadyChanged(nowPlaying);
            }
        }
    }
}
