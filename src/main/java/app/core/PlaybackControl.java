/*
 * Playback control with a single stop call.
 */
package app.core;

public interface PlaybackControl {
    void stop();
}
