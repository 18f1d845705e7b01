/*
 * Static checks that throw on an unsupported key version or AES key length and return normally
 * only when the value passes.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

final class Validators {

    /** The only key version there is. */
    private static final int MAX_VERSION = 0;

    private Validators() {
    }

    static void validateVersion(int version) throws GeneralSecurityException {
        // With MAX_VERSION at 0, only version 0 passes, and 1 or -1 throws.
        if (version < 0 || version > MAX_VERSION) {
            throw new GeneralSecurityException(String.format(
                    "key has version %d; only keys with version in range [0..%d] are supported", version, MAX_VERSION));
        }
    }

    /** AES keys are 16 or 32 bytes. */
    static void validateKeySize(int sizeInBytes) throws InvalidAlgorithmParameterException {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            // The message reports bits, so a 24-byte key reads as invalid key size 192.
            throw new InvalidAlgorithmParameterException(String.format(
                    "invalid key size %d; only 128-bit and 256-bit AES keys are supported", sizeInBytes * 8));
        }
    }
}
