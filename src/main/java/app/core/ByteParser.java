/*
 * All methods share one ParseContext as scratch, so a caller must take the value out before the
 * next call overwrites it. A tag keeps the wire type in its low three bits and the field number
 * above them. readBytes builds on readVarint32, which builds on readVarint64. skipField and
 * parseUnknownField both recurse into groups until the matching end tag, one discarding the fields
 * and the other storing them in an UnknownFieldSet.
 */
package app.core;

/**
 * Reads wire-format values from a byte array. Each method returns the position after what it
 * read and leaves the value in the {@link ParseContext}.
 */
final class ByteParser {

    private ByteParser() {
    }

    /**
     * Reads a full 64-bit varint and keeps only its low 32 bits in context.tag, so a varint longer
     * than five bytes is truncated rather than rejected.
     */
    static int readVarint32(byte[] data, int position, ParseContext context) throws InvalidProtocolBufferException {
        position = readVarint64(data, position, context);
        context.tag = (int) context.longValue;
        return position;
    }

    static int readVarint64(byte[] data, int position, ParseContext context) throws InvalidProtocolBufferException {
        long result = 0;
        // Each byte gives 7 bits, low group first, and a byte with its top bit clear (non-negative
        // as a signed byte) ends the value; bytes 0xAC 0x02 give 0x2C | (0x02 << 7) = 300 and
        // return position + 2.
        for (int shift = 0; shift < 64; shift += 7) {
            if (position >= data.length) {
                throw InvalidProtocolBufferException.parseFailure();
            }
            byte b = data[position++];
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                context.longValue = result;
                return position;
            }
        }
        // Ten bytes that all carry the continuation bit fail here, and running off the array fails
        // inside the loop.
        throw InvalidProtocolBufferException.parseFailure();
    }

    /** Reads a length-delimited value into {@code context.value} as a ByteString. */
    static int readBytes(byte[] data, int position, ParseContext context) throws InvalidProtocolBufferException {
        position = readVarint32(data, position, context);
        int length = context.tag;
        // A negative length (a large varint truncated to int) or one longer than the bytes left in
        // the array fails before any copy.
        if (length < 0 || length > data.length - position) {
            throw InvalidProtocolBufferException.parseFailure();
        }
        // An empty field shares EMPTY; otherwise the bytes are copied, so later changes to data do
        // not show through.
        context.value = length == 0 ? ByteString.EMPTY : ByteString.copyFrom(data, position, length);
        return position + length;
    }

    static int skipField(int tag, byte[] data, int position, int limit, ParseContext context)
            throws InvalidProtocolBufferException {
        // Field number zero is never valid, so such a tag fails before its wire type is looked at.
        if (tag >>> 3 == 0) {
            throw InvalidProtocolBufferException.parseFailure();
        }
        // Wire types: 0 varint, 1 eight fixed bytes, 2 length-delimited, 3 group start, 5 four
        // fixed bytes; an end-group tag (4) or 6 and 7 met here fail.
        switch (tag & 7) {
            case 0:
                return readVarint64(data, position, context);
            case 1:
                // Fixed-width values are not read, only checked to fit before limit.
                return advance(position, 8, limit);
            case 2:
                position = readVarint32(data, position, context);
                return advance(position, context.tag, limit);
            case 3:
                // The end tag keeps the field number and sets wire type 4; tag 0x0B (field 1,
                // group start) ends at 0x0C.
                int endTag = (tag & ~7) | 4;
                while (position < limit) {
                    position = readVarint32(data, position, context);
                    if (context.tag == endTag) {
                        return position;
                    }
                    // Nested fields, groups included, are skipped recursively, so each nesting
                    // level adds one stack frame.
                    position = skipField(context.tag, data, position, limit, context);
                }
                // Reaching limit before the end tag means the group is cut short.
                throw InvalidProtocolBufferException.parseFailure();
            case 5:
                return advance(position, 4, limit);
            default:
                throw InvalidProtocolBufferException.parseFailure();
        }
    }

    /** Reads the field of {@code tag} into {@code fields}. */
    static int parseUnknownField(int tag, byte[] data, int position, int limit, UnknownFieldSet fields,
            ParseContext context) throws InvalidProtocolBufferException {
        if (tag >>> 3 == 0) {
            throw InvalidProtocolBufferException.parseFailure();
        }
        switch (tag & 7) {
            case 0:
                position = readVarint64(data, position, context);
                // The value is stored under the full tag, so both field number and wire type stay
                // known.
                fields.storeField(tag, context.longValue);
                return position;
            case 1:
                // readLittleEndian checks that the eight bytes fit before limit, so the position
                // only moves once that succeeds.
                fields.storeField(tag, readLittleEndian(data, position, 8, limit));
                return position + 8;
            case 2:
                position = readBytes(data, position, context);
                fields.storeField(tag, context.value);
                return position;
            case 3:
                // Members collect in a fresh set that is stored only after its end tag is found; a
                // group cut short stores nothing.
                UnknownFieldSet group = UnknownFieldSet.newInstance();
                int endTag = (tag & ~7) | 4;
                while (position < limit) {
                    position = readVarint32(data, position, context);
                    if (context.tag == endTag) {
                        fields.storeField(tag, group);
                        return position;
                    }
                    position = parseUnknownField(context.tag, data, position, limit, group, context);
                }
                throw InvalidProtocolBufferException.parseFailure();
            case 5:
                // The four bytes are kept as an int, so FF FF FF FF is stored as -1.
                fields.storeField(tag, (int) readLittleEndian(data, position, 4, limit));
                return position + 4;
            default:
                throw InvalidProtocolBufferException.parseFailure();
        }
    }

    private static int advance(int position, int count, int limit) throws InvalidProtocolBufferException {
        // Comparing count with limit - position cannot overflow the way position + count could,
        // and a negative count also fails; with position 10 and limit 14, count 4 gives 14 and
        // count 5 fails.
        if (count < 0 || count > limit - position) {
            throw InvalidProtocolBufferException.parseFailure();
        }
        return position + count;
    }

    private static long readLittleEndian(byte[] data, int position, int count, int limit)
            throws InvalidProtocolBufferException {
        advance(position, count, limit);
        long value = 0;
        // Walks from the last byte to the first so the last byte ends up most significant; bytes
        // 01 02 00 00 give 0x0201 = 513.
        for (int i = count - 1; i >= 0; i--) {
            value = (value << 8) | (data[position + i] & 0xFF);
        }
        return value;
    }
}
