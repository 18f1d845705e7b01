/*
 * Declares the methods of one PCM processing stage and its format error. Implementations share the
 * zero-capacity direct EMPTY_BUFFER in native byte order.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Processes PCM audio: configure the input format, queue input, drain output.
 */
interface AudioProcessor {
    /** The one shared empty buffer, meaning "no output". */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /** Sets the input format; returns whether it changed. */
    boolean configure(int sampleRate, int channelCount, int encoding) throws UnsupportedFormatException;

    boolean isActive();

    int getChannelCount();

    void queueInput(ByteBuffer inputBuffer);

    void queueEndOfStream();

    ByteBuffer drainOutput();

    boolean isEnded();

    void clearOutput();

    void reset();

    /** Thrown when a format cannot be processed. */
    final class UnsupportedFormatException extends Exception {
        public UnsupportedFormatException(int sampleRate, int channelCount, int encoding) {
            // For example, rejecting configure(44100, 2, 3) gives "Unhandled format: 44100 Hz, 2
            // channels in encoding 3".
            super("Unhandled format: " + sampleRate + " Hz, " + channelCount + " channels in encoding "
                    + encoding);
        }
    }
}
