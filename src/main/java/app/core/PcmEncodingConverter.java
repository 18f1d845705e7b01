/*
 * Rewrites PCM audio into 16-bit samples, one input buffer at a time. configure() sets the input
 * encoding and must come before queueInput(), which fills a reused direct buffer and parks it as
 * pending output until drainOutput() hands it over. End of stream is reported only after
 * queueEndOfStream() and a drained output; reset() also forgets the format.
 */
package app.core;

import android.media.AudioFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// Converts 24-bit, 32-bit and 8-bit PCM input to 16-bit PCM output.
final class PcmEncodingConverter implements AudioProcessor {
    /**
     * Reused across calls, so a buffer returned by drainOutput() is cleared and overwritten by the
     * next queueInput().
     */
    private ByteBuffer buffer;
    private int channelCount;
    /**
     * Zero means not configured; queueInput() throws IllegalStateException for zero and for 16-bit
     * input.
     */
    private int encoding;
    private boolean inputEnded;
    private ByteBuffer pendingOutput;
    private int sampleRate;

    public PcmEncodingConverter() {
        sampleRate = -1;
        channelCount = -1;
        encoding = 0;
        buffer = EMPTY_BUFFER;
        pendingOutput = EMPTY_BUFFER;
    }

    @Override
    public final void clearOutput() {
        pendingOutput = EMPTY_BUFFER;
        inputEnded = false;
    }

    @Override
    public final void reset() {
        clearOutput();
        buffer = EMPTY_BUFFER;
        sampleRate = -1;
        channelCount = -1;
        encoding = 0;
    }

    @Override
    public final ByteBuffer drainOutput() {
        ByteBuffer result = pendingOutput;
        pendingOutput = EMPTY_BUFFER;
        return result;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int inputLen = limit - position;
        int maxOutputLen;
        switch (encoding) {
            case Integer.MIN_VALUE:
                // Three-byte samples shrink to two bytes: 300 input bytes give 100 samples and 200
                // output bytes.
                maxOutputLen = inputLen / 3 * 2;
                break;
            case 1073741824:
                // Four-byte samples halve: 400 input bytes give 200 output bytes.
                maxOutputLen = inputLen / 2;
                break;
            case AudioFormat.ENCODING_PCM_8BIT:
                // One-byte samples double: 100 input bytes give 200 output bytes.
                maxOutputLen = inputLen * 2;
                break;
            default:
                throw new IllegalStateException();
        }
        if (buffer.capacity() < maxOutputLen) {
            buffer = ByteBuffer.allocateDirect(maxOutputLen).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }

        switch (encoding) {
            case Integer.MIN_VALUE:
                while (position < limit) {
                    // Keeps the bytes at offsets 1 and 2 of each three-byte group and drops the
                    // byte at offset 0.
                    buffer.put(inputBuffer.get(position + 1));
                    buffer.put(inputBuffer.get(position + 2));
                    position += 3;
                }
                break;
            case 1073741824:
                while (position < limit) {
                    // Keeps offsets 2 and 3 of each four-byte group.
                    buffer.put(inputBuffer.get(position + 2));
                    buffer.put(inputBuffer.get(position + 3));
                    position += 4;
                }
                break;
            case AudioFormat.ENCODING_PCM_8BIT:
                while (position < limit) {
                    buffer.put((byte) 0);
                    // Writes a zero byte, then the unsigned input minus 128: 255 becomes 127, 128
                    // becomes 0 and 0 becomes -128.
                    buffer.put((byte) ((inputBuffer.get(position) & 255) - 128));
                    position++;
                }
                break;
            default:
                throw new IllegalStateException();
        }

        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) buffer).flip();
        // The input was marked fully consumed and the output flipped so it reads from position
        // zero.
        pendingOutput = buffer;
    }

    @Override
    public final boolean isActive() {
        // False before configure() and when the input is already 16-bit.
        return encoding != 0 && encoding != AudioFormat.ENCODING_PCM_16BIT;
    }

    @Override
    public final boolean configure(int sampleRate, int channelCount, int encoding) throws UnsupportedFormatException {
        if (encoding != AudioFormat.ENCODING_PCM_8BIT && encoding != AudioFormat.ENCODING_PCM_16BIT && encoding != Integer.MIN_VALUE && encoding != 1073741824) {
            throw new UnsupportedFormatException(sampleRate, channelCount, encoding);
        }
        // An unchanged format returns false and keeps the current buffer.
        if (this.sampleRate == sampleRate && this.channelCount == channelCount && this.encoding == encoding) {
            return false;
        }
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        if (encoding == AudioFormat.ENCODING_PCM_16BIT) {
            buffer = EMPTY_BUFFER;
        }
        return true;
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
    }

    @Override
    public final int getChannelCount() {
        return channelCount;
    }

    @Override
    public final boolean isEnded() {
        // True only once end of stream is queued and the last output has been drained.
        return inputEnded && pendingOutput == EMPTY_BUFFER;
    }
}
