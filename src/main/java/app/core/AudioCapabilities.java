/*
 * Holds a fixed set of audio encodings with a channel count, and compares, hashes and prints them
 * by value; the shared default lists only 16-bit PCM.
 */
package app.core;

import android.media.AudioFormat;

import java.util.Arrays;

public final class AudioCapabilities {
  private static final AudioCapabilities DEFAULT_CAPABILITIES =
      new AudioCapabilities(new int[]{AudioFormat.ENCODING_PCM_16BIT});
  /**
   * Set to 2 by the constructor for every instance, so two instances differ only in their
   * encodings.
   */
  private final int maxChannelCount;
  final int[] supportedEncodings;


  private AudioCapabilities(int[] supportedEncodings) {
    this.supportedEncodings = Arrays.copyOf(supportedEncodings, 1);
    Arrays.sort(this.supportedEncodings);
    this.maxChannelCount = 2;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AudioCapabilities)) {
      return false;
    }
    AudioCapabilities that = (AudioCapabilities) other;
    return Arrays.equals(this.supportedEncodings, that.supportedEncodings)
        && this.maxChannelCount == that.maxChannelCount;
  }

  @Override
  public final int hashCode() {
    // Multiplies the array hash by 31 and adds the channel count, using the same two fields that
    // equals compares.
    return this.maxChannelCount + (Arrays.hashCode(this.supportedEncodings) * 31);
  }

  @Override
  public final String toString() {
    return "AudioCapabilities[maxChannelCount=" + this.maxChannelCount + ", supportedEncodings="
        + Arrays.toString(this.supportedEncodings) + "]";
  }
}
