/*
 * Codecs are read by index up to getCodecCount, alongside queries on secure playback and secure
 * decoder needs.
 */
package app.core;

import android.media.MediaCodecInfo;

/**
 * The device's media codecs.
 */
interface CodecList {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isSecurePlaybackSupported(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean requiresSecureDecoder();
}
