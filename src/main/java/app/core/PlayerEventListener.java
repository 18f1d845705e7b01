/*
 * Callbacks through which a SoundPlayer reports state, playing, seek, error, loading, repeat,
 * info, parameter, track and stop events. Adapter gives every callback an empty body, so a
 * listener overrides only the events it needs.
 */
package app.core;

/**
 * Events of a SoundPlayer. States: 1 idle, 2 preparing, 3 ready, 4 ended.
 */
public interface PlayerEventListener {
    /**
     * state uses the numbering in the interface comment, from 1 idle to 4 ended.
     */
    void onPlayerStateChanged(boolean playWhenReady, int state);

    /** Called when the player starts or stops actually playing (stopped, paused or ended). */
    void onPlayWhenReadyChanged(boolean playing);

    /** Called when the position jumps; reason 0 is a loop back to the start. */
    void onSeek(int reason);

    void onPlayerError(PlayerError error);

    void onLoadingChanged(boolean loading);

    void onRepeatModeChanged(int mode);

    /**
     * reason is passed through as the player gives it; this interface defines no values for it.
     */
    void onPlaybackInfoUpdated(PlaybackInfo info, int reason);

    void onPlaybackParametersChanged(PlaybackParameters params);

    void onTracksChanged(TrackGroups groups, ArrayWrapper selections);

    void onStop();

    /**
     * Every method here is a no-op. Any new interface method needs an empty override here, or
     * every subclass that relies on Adapter stops compiling.
     */
    abstract class Adapter implements PlayerEventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int state) {
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playing) {
        }

        @Override
        public void onSeek(int reason) {
        }

        @Override
        public void onPlayerError(PlayerError error) {
        }

        @Override
        public void onLoadingChanged(boolean loading) {
        }

        @Override
        public void onRepeatModeChanged(int mode) {
        }

        @Override
        public void onPlaybackInfoUpdated(PlaybackInfo info, int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters params) {
        }

        @Override
        public void onTracksChanged(TrackGroups groups, ArrayWrapper selections) {
        }

        @Override
        public void onStop() {
        }
    }
}
