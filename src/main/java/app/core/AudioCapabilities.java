package app.core;

import java.util.Arrays;

public final class AudioCapabilities {
  private static final AudioCapabilities DEFAULT_CAPABILITIES =
      new AudioCapabilities(new int[]{2});
  private final int maxChannelCount;
  final int[] supportedEncodings;


  private AudioCapabilities(int[] supportedEncodings2) {
    this.supportedEncodings = Arrays.copyOf(supportedEncodings2, 1);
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
    return this.maxChannelCount + (Arrays.hashCode(this.supportedEncodings) * 31);
  }

  @Override
  public final String toString() {
    return "AudioCapabilities[maxChannelCount=" + this.maxChannelCount + ", supportedEncodings="
        + Arrays.toString(this.supportedEncodings) + "]";
  }
}
