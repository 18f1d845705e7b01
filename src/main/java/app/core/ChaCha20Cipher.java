/*
 * Builds the sixteen-word ChaCha20 state for a 96-bit nonce. The shared base writes words 0 to 11
 * from the key, word 12 is the 32-bit block counter, and words 13 to 15 are the nonce.
 */
package app.core;

import java.security.InvalidKeyException;

final class ChaCha20Cipher extends ChaChaBase {
	ChaCha20Cipher(byte[] key, int initialCounter) throws InvalidKeyException {
		super(key, initialCounter);
	}

	@Override
	final int nonceSize() {
		return 12;
	}

	@Override
	final int[] setupState(int[] nonce, int counter) {
		if (nonce.length != 3) {
			// The nonce arrives as ints, so its length times 4 times 8 gives bits; for example, 2
			// ints are reported as a 64-bit nonce.
			throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", (nonce.length * 4) * 8));
		}
		int[] state = new int[16];
		ChaChaBase.initState(state, key);
		state[12] = counter;
		System.arraycopy(nonce, 0, state, 13, nonce.length);
		return state;
	}
}
