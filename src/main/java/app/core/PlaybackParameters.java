/*
 * Holds a speed and pitch pair and turns it into the platform's PlaybackParams for a media player.
 */
package app.core;

import android.media.PlaybackParams;

/** Playback speed and pitch, both 1.0 for normal playback. */
public final class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    public PlaybackParams toPlaybackParams() {
        // A new PlaybackParams is built on every call.
        return new PlaybackParams().setSpeed(speed).setPitch(pitch);
    }
}
