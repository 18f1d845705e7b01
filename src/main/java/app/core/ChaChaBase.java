/*
 * encrypt walks the input 64 bytes at a time and XORs it with the output of block, raising the
 * counter by one per chunk from the initial counter. block asks the subclass for the 16-word
 * starting state through setupState and runs the rounds on it. nonceSize fixes the nonce length
 * encrypt accepts. The key becomes eight little-endian words once, at construction.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;

/** The ChaCha20 stream cipher (RFC 8439); subclasses lay out the counter and nonce. */
abstract class ChaChaBase {

    static final int BLOCK_SIZE = 64;
    /**
     * Constant text read little-endian like the key; it fills state words 0 to 3.
     */
    private static final int[] SIGMA = toIntArray("expand 32-byte k".getBytes(StandardCharsets.US_ASCII));

    final int[] key;
    private final int initialCounter;

    ChaChaBase(byte[] key, int initialCounter) throws InvalidKeyException {
        // The 32 bytes become eight words, exactly filling state words 4 to 11.
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.key = toIntArray(key);
        this.initialCounter = initialCounter;
    }

    /** Nonce length in bytes. */
    abstract int nonceSize();

    /** The 16-word initial state for one block. */
    abstract int[] setupState(int[] nonce, int counter);

    /** Puts the constants in words 0 to 3 and the key in words 4 to 11. */
    static void initState(int[] state, int[] key) {
        System.arraycopy(SIGMA, 0, state, 0, SIGMA.length);
        System.arraycopy(key, 0, state, 4, key.length);
    }

    /** XORs the input with the key stream from the initial counter; decrypting is the same call. */
    byte[] encrypt(byte[] nonce, byte[] input) {
        // Checked before any work, so a wrongly sized nonce fails before any key stream is made.
        if (nonce.length != nonceSize()) {
            throw new IllegalArgumentException("The nonce length in bytes must be " + nonceSize());
        }
        // A 12-byte nonce, for example, gives three words.
        int[] nonceWords = toIntArray(nonce);
        byte[] out = new byte[input.length];
        // 150 input bytes use counters c, c+1 and c+2, the last block covering bytes 128 to 149
        // and discarding 42 key-stream bytes. Empty input returns an empty array without calling
        // block.
        for (int start = 0, counter = initialCounter; start < input.length; start += BLOCK_SIZE, counter++) {
            byte[] keyStream = block(nonceWords, counter);
            for (int i = 0; i < BLOCK_SIZE && start + i < input.length; i++) {
                out[start + i] = (byte) (input[start + i] ^ keyStream[i]);
            }
        }
        return out;
    }

    /** One 64-byte key-stream block: 20 rounds over the state, then the state added back. */
    byte[] block(int[] nonce, int counter) {
        int[] state = setupState(nonce, counter);
        // The rounds work on a copy because the untouched state is still needed for the final
        // addition.
        int[] x = state.clone();
        // Each of the ten passes runs four column rounds, then four diagonal rounds, making the
        // twenty rounds.
        for (int i = 0; i < 10; i++) {
            // Column rounds: each call mixes one column of the 4x4 word grid.
            quarterRound(x, 0, 4, 8, 12);
            quarterRound(x, 1, 5, 9, 13);
            quarterRound(x, 2, 6, 10, 14);
            quarterRound(x, 3, 7, 11, 15);
            // Diagonal rounds: index sets such as 0, 5, 10, 15 take one word from every row and
            // column.
            quarterRound(x, 0, 5, 10, 15);
            quarterRound(x, 1, 6, 11, 12);
            quarterRound(x, 2, 7, 8, 13);
            quarterRound(x, 3, 4, 9, 14);
        }
        // Words are written little-endian, so the low byte of word 0 becomes key-stream byte 0.
        ByteBuffer out = ByteBuffer.allocate(BLOCK_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < state.length; i++) {
            out.putInt(state[i] + x[i]);
        }
        return out.array();
    }

    private static void quarterRound(int[] x, int a, int b, int c, int d) {
        // Add, XOR and rotate by 16, 12, 8 and 7 in turn, writing back into x in place; int
        // addition wraps modulo 2^32, as the cipher needs.
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }

    static int[] toIntArray(byte[] bytes) {
        // Four bytes per word, least significant first, so 01 00 00 00 gives 1; bytes past the
        // last full word are dropped.
        IntBuffer words = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] out = new int[words.remaining()];
        words.get(out);
        return out;
    }
}
