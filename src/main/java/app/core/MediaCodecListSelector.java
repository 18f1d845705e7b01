/*
 * Lists the platform's media codecs, all of them or only the regular ones depending on the
 * constructor flag. The codec array is fetched on the first count or index request and reused
 * afterwards.
 */
package app.core;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

final class MediaCodecListSelector implements CodecList {
  private final int listKind;
  private MediaCodecInfo[] codecInfos;

  public MediaCodecListSelector(boolean includeSecure) {
    this.listKind = includeSecure ? MediaCodecList.ALL_CODECS : MediaCodecList.REGULAR_CODECS;
  }

  @Override
  public final int getCodecCount() {
    ensureCodecInfos();
    return codecInfos.length;
  }

  @Override
  public final MediaCodecInfo getCodecInfo(int index) {
    ensureCodecInfos();
    // Indexes the cached array directly, so an index outside 0 to getCodecCount() - 1 throws
    // ArrayIndexOutOfBoundsException.
    return codecInfos[index];
  }

  @Override
  public final boolean isSecurePlaybackSupported(
      String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
    // The mime type is not consulted; only the capability flag decides.
    return capabilities.isFeatureSupported("secure-playback");
  }

  @Override
  public final boolean requiresSecureDecoder() {
    return true;
  }

  private void ensureCodecInfos() {
    if (codecInfos == null) {
      codecInfos = new MediaCodecList(listKind).getCodecInfos();
    }
  }
}
