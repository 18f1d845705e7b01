/*
 * Base key message that holds a version and its key bytes. The bytes are wrapped in Params, which
 * returns them as an array and gives their length.
 */
package app.core;

/** An AES key: a version and the key bytes. */
abstract class AesCipherKey extends KeyProto {

    final int version;
    final Params params;

    AesCipherKey(int version, ByteString keyValue) {
        this.version = version;
        this.params = new Params(keyValue);
    }

    /** The key's header fields (its version). */
    AesCipherKey getKeyInfo() {
        // Returns the key itself, so the header view and the key are one object.
        return this;
    }

    static final class Params {
        private final ByteString keyValue;

        Params(ByteString keyValue) {
            this.keyValue = keyValue;
        }

        byte[] getKeyValue() {
            return keyValue.toByteArray();
        }

        int getKeySize() {
            return keyValue.size();
        }
    }
}
