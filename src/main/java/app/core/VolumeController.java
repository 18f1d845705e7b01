/*
 * Keeps a mute flag and a volume under the instance lock, and separately reads the device
 * music-stream volume as a fraction of its maximum.
 */
package app.core;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeController {
  private boolean muted;
  private float volume;

  public VolumeController() {
    muted = false;
    volume = 1.0f;
  }

  /**
   * For example, current 5 of max 15 gives about 0.33, and a missing AudioManager gives 0.
   */
  public static float getVolumeLevel(Context ctx) {
    AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    if (audioManager == null) {
      return 0.0f;
    }
    int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    // Avoid dividing by zero when the stream reports no volume range
    if (max == 0) return 0;
    return (float) current / (float) max;
  }

  private synchronized boolean isVolumeSet() {
    return volume >= 0;
  }

  /**
   * A negative stored volume is reported as full volume, so after setVolume(-1) this returns 1.0.
   */
  public synchronized final float getVolume() {
    if (isVolumeSet()) {
      return volume;
    }
    return 1.0f;
  }

  public synchronized final void setVolume(float volume) {
    this.volume = volume;
  }

  public synchronized final void setMuted(boolean muted) {
    this.muted = muted;
  }

  public synchronized final boolean isMuted() {
    return this.muted;
  }
}
