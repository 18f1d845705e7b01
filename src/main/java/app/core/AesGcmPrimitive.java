/*
 * Encrypts and decrypts byte arrays with AES-GCM under one key, whose length the validator checks
 * at construction. encrypt draws a fresh IV on each call and prefixes it to the output. decrypt
 * splits that IV back off, so each method reads only the other's layout.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES-GCM encryption; a ciphertext is the 12-byte IV, then the encrypted bytes and the 16-byte tag. */
final class AesGcmPrimitive {

    private static final int IV_SIZE = 12;
    private static final int TAG_BITS = 128;

    private final SecretKeySpec key;
    final int version;

    AesGcmPrimitive(byte[] key, int version) throws InvalidAlgorithmParameterException {
        Validators.validateKeySize(key.length);
        this.key = new SecretKeySpec(key, "AES");
        this.version = version;
    }

    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] iv = new byte[IV_SIZE];
        // GCM needs a unique IV per message under one key, so a new random IV is drawn every call.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
        // Associated data must come before doFinal and must be non-null; an empty array
        // authenticates nothing extra.
        cipher.updateAAD(associatedData);
        byte[] sealed = cipher.doFinal(plaintext);
        // As an example, a 5-byte plaintext seals to 21 bytes (5 plus the 16-byte tag), giving 12
        // + 21 = 33 bytes out.
        byte[] out = Arrays.copyOf(iv, IV_SIZE + sealed.length);
        System.arraycopy(sealed, 0, out, IV_SIZE, sealed.length);
        return out;
    }

    /** Throws AEADBadTagException when the ciphertext or associated data was changed. */
    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // The minimum is 12 + 16 = 28 bytes, an IV and a tag with empty plaintext; a 27-byte input
        // fails here before any cipher work.
        if (ciphertext.length < IV_SIZE + TAG_BITS / 8) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, ciphertext, 0, IV_SIZE));
        cipher.updateAAD(associatedData);
        return cipher.doFinal(ciphertext, IV_SIZE, ciphertext.length - IV_SIZE);
    }
}
