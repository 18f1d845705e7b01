/*
 * Parses serialized AES-GCM keys by walking protobuf wire tags, and builds empty keys through
 * newBuilder.
 */
package app.core;

/** AES-GCM key message: field 1 version (varint), field 3 key value (bytes). */
final class AesGcmKey extends AesCipherKey {

    AesGcmKey(int version, ByteString keyValue) {
        super(version, keyValue);
    }

    @Override
    Builder newBuilder() {
        // A new builder starts from version 0 with empty key bytes.
        return () -> new AesGcmKey(0, ByteString.EMPTY);
    }

    /** Parses a serialized key; extensions are not used. Throws IllegalArgumentException on bad bytes. */
    static AesGcmKey fromByteString(ByteString serialized, ExtensionRegistry registry) {
        byte[] data = serialized.toByteArray();
        ParseContext context = new ParseContext(registry);
        int version = 0;
        ByteString keyValue = ByteString.EMPTY;
        try {
            int position = 0;
            while (position < data.length) {
                position = ByteParser.readVarint32(data, position, context);
                int tag = context.tag;
                // Tag 8 is field 1 with wire type 0, that is (1 << 3) | 0, a varint read back as
                // the version. Tag 26 is field 3 with wire type 2, that is (3 << 3) | 2,
                // length-delimited key bytes.
                if (tag == 8) {
                    position = ByteParser.readVarint32(data, position, context);
                    version = context.tag;
                } else if (tag == 26) {
                    position = ByteParser.readBytes(data, position, context);
                    keyValue = (ByteString) context.value;
                } else {
                    // Unknown fields are skipped, and a repeated known field keeps its last value.
                    // Empty input yields version 0 with empty key bytes.
                    position = ByteParser.skipField(tag, data, position, data.length, context);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
        return new AesGcmKey(version, keyValue);
    }
}
