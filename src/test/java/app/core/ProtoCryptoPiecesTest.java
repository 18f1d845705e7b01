/*
 * Checks small protobuf-runtime and crypto pieces directly, without Android. It covers byte
 * strings and lazy string lists, the merging of message-set bytes through MessageSchema into
 * unknown fields, and AES-GCM keys built from hand-serialized key bytes. It also checks a ChaCha20
 * cipher against a fixed expected ciphertext. Inputs come from two helpers: bytes for UTF-8 text
 * and aesKey for a serialized key of a chosen size.
 */
package app.core;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import org.junit.Test;

public class ProtoCryptoPiecesTest {

    private static ByteString bytes(String s) {
        return new ArrayByteString(s.getBytes(UTF_8));
    }

    /** Serialized AesGcmKey: version 0, then a key of {@code size} bytes. */
    private static ByteString aesKey(int size) {
        // Four header bytes precede the key. key[1] stays zero as the version, and the size is
        // written in one byte, so only sizes up to 127 encode as a single-byte length.
        byte[] key = new byte[4 + size];
        key[0] = 0x08;
        key[2] = 0x1A;
        key[3] = (byte) size;
        for (int i = 0; i < size; i++) {
            // Key bytes run 0, 7, 14 and so on, so every run builds the same key.
            key[4 + i] = (byte) (i * 7);
        }
        return new ArrayByteString(key);
    }

    @Test
    public void byteStringsCompareCutAndCheckUtf8() {
        ByteString whole = bytes("h\u00e9llo w\u00f6rld");
        ByteString tail = whole.substring(7, whole.size());
        assertEquals(bytes("w\u00f6rld"), tail);
        // A slice and a freshly built string with the same bytes must also hash alike.
        assertEquals(bytes("w\u00f6rld").hashCode(), tail.hashCode());
        assertEquals("w\u00f6rld", tail.toUtf8String());
        assertTrue(tail.isValidUtf8());
        // "h" and the first byte of the two-byte "\u00e9".
        assertFalse(whole.substring(0, 2).isValidUtf8());
        assertFalse(bytes("w\u00f6rle").equals(tail));
        // An empty cut returns the shared EMPTY instance rather than a new object.
        assertSame(ByteString.EMPTY, whole.substring(3, 3));
        // Offset 2 and length 3 of "hello" give "llo".
        assertEquals(ImmutableBytes.of("llo"), ImmutableBytes.copyFrom("hello".getBytes(UTF_8), 2, 3));
    }

    @Test
    public void lazyStringListHoldsStringsAndByteStrings() {
        LazyStringList list = new LazyStringList();
        list.add("plain");
        list.addByteString(bytes("r\u00e5w"));
        // The element added as bytes is held raw as a ByteString until it is read.
        assertTrue(list.getRaw(1) instanceof ByteString);
        // Comparing with a list reads every element through get, which decodes the bytes to a
        // String.
        assertEquals(Arrays.asList("plain", "r\u00e5w"), list);
        // After that read the raw slot holds the decoded String, so the decoded value replaces the
        // ByteString.
        assertEquals("r\u00e5w", list.getRaw(1));
        RawStringList readOnly = list.asReadOnly();
        assertEquals("plain", readOnly.iterator().next());
        try {
            // The read-only view rejects changes while still iterating the same contents.
            readOnly.add("more");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void messageSchemaMergesMessageSetBytes() throws Exception {
        MessageSchema<GeneratedMessage.ExtendableMessage> schema = MessageSchema.create(
                null, ProtobufExtensionHolder.getLiteExtensions(), new AesGcmKey(0, ByteString.EMPTY));
        byte[] data = {
                0x0B, 0x10, 0x05, 0x1A, 0x02, 'h', 'i', 0x0C, // message-set item, type id 5
                0x22, 0x02, 'x', 'y', // field 4, length-delimited
                0x08, 0x07}; // field 1, varint: skipped
        GeneratedMessage.ExtendableMessage message = new GeneratedMessage.ExtendableMessage();
        // The whole array is parsed with an empty extension registry, so type id 5 matches no
        // extension and lands among the unknown fields.
        schema.mergeFromBytes(message, data, 0, data.length, new ParseContext(ExtensionRegistry.getEmptyRegistry()));

        UnknownFieldSet expected = UnknownFieldSet.newInstance();
        // Tag (5 << 3) | 2 = 42 stores the message-set item as a length-delimited field 5 holding
        // "hi". The next tag, (4 << 3) | 2 = 34, keeps field 4.
        expected.addLengthDelimited((5 << 3) | 2, bytes("hi"));
        expected.addLengthDelimited((4 << 3) | 2, bytes("xy"));
        assertEquals(expected, message.unknownFields);
    }

    @Test
    public void aesGcmKeyValidatesAndEncrypts() throws Exception {
        AesGcmKeyManager manager = new AesGcmKeyManager();
        // A 16-byte key is accepted by validateKey and then used to build the AEAD primitive.
        KeyProto key = manager.createKey(aesKey(16));
        manager.validateKey(key);
        AesGcmPrimitive aead = (AesGcmPrimitive) new AesGcmPrimitiveFactory(AesGcmPrimitive.class).createPrimitive(key);
        byte[] plaintext = "secret sound".getBytes(UTF_8);
        byte[] aad = "oof".getBytes(UTF_8);
        byte[] ciphertext = aead.encrypt(plaintext, aad);
        // The ciphertext carries a 12-byte prefix and a 16-byte tag around the text, so "secret
        // sound" of 12 bytes gives 12 + 12 + 16 = 40.
        assertEquals(12 + plaintext.length + 16, ciphertext.length);
        assertArrayEquals(plaintext, aead.decrypt(ciphertext, aad));

        try {
            // A 20-byte key is refused with InvalidAlgorithmParameterException.
            manager.validateKey(manager.createKey(aesKey(20)));
            fail();
        } catch (InvalidAlgorithmParameterException expected) {
        }
    }

    @Test
    public void chaCha20EncryptsRfc8439Vector() throws Exception {
        byte[] key = new byte[32];
        for (int i = 0; i < key.length; i++) {
            // The key bytes count up from 0 to 31.
            key[i] = (byte) i;
        }
        byte[] nonce = {0, 0, 0, 0, 0, 0, 0, 0x4a, 0, 0, 0, 0};
        byte[] plaintext = ("Ladies and Gentlemen of the class of '99: If I could offer you only one tip for "
                + "the future, sunscreen would be it.").getBytes(UTF_8);
        String expected = "6e2e359a2568f98041ba0728dd0d6981e97e7aec1d4360c20a27afccfd9fae0b"
                + "f91b65c5524733ab8f593dabcd62b3571639d624e65152ab8f530c359f0861d8"
                + "07ca0dbf500d6a6156a38e088a22b65e52bc514d16ccf806818ce91ab7793736"
                + "5af90bbf74a35be6b40b8eedf2785e42874d";

        // The second constructor argument starts the block counter at 1.
        byte[] ciphertext = new ChaCha20Cipher(key, 1).encrypt(nonce, plaintext);
        StringBuilder hex = new StringBuilder();
        for (byte b : ciphertext) {
            // Each byte becomes two lower-case hex digits, matching the format of the expected
            // string.
            hex.append(String.format("%02x", b));
        }
        assertEquals(expected, hex.toString());
    }
}
