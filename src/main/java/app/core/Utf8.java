/*
 * Checks byte ranges for well-formed UTF-8, either whole or across chunks. partialIsValid first
 * finishes any character left open by the previous call from the bytes packed into state, then
 * skips a run of ASCII and hands the rest to partialIsValidNonAscii, which walks one character at
 * a time. When input stops inside a character, incompleteState packs the bytes seen so far into a
 * non-zero int for the next call, and isValid treats any such leftover as invalid.
 */
package app.core;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8 checks over byte arrays. A partial check returns 0 when the bytes end on a character
 * boundary, -1 when they are malformed, and otherwise a state holding the pending lead bytes, to
 * be passed to the next call.
 */
class Utf8 {

    static final int COMPLETE = 0;
    static final int MALFORMED = -1;

    Utf8() {
    }

    static boolean isValid(byte[] bytes) {
        return isValid(bytes, 0, bytes.length);
    }

    static boolean isValid(byte[] bytes, int index, int limit) {
        return partialIsValid(COMPLETE, bytes, index, limit) == COMPLETE;
    }

    static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * State holds the lead byte in bits 0-7, the inverted second byte in bits 8-15 and the third
     * byte in bits 16-23. A chunk ending in E2 82 yields 0x7DE2; the next call reads back E2 as
     * byte1 and ~0x7D as 0x82, and then needs only one more byte.
     */
    static int partialIsValid(int state, byte[] bytes, int index, int limit) {
        if (state != COMPLETE) {
            if (index >= limit) {
                return state;
            }
            // Bytes compare as signed values, so continuation bytes 80..BF are -128..-65, and a
            // test of > (byte) 0xBF rejects anything that is not a continuation byte.
            int byte1 = (byte) state;
            if (byte1 < (byte) 0xE0) {
                // Two-byte form.
                if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            } else if (byte1 < (byte) 0xF0) {
                // Three-byte form.
                int byte2 = (byte) ~(state >> 8);
                // A lead-only state is all ones above bit 7, which inverts to 0, so zero marks the
                // second byte as not yet seen; no continuation byte is ever zero.
                if (byte2 == 0) {
                    byte2 = bytes[index++];
                    if (index >= limit) {
                        return incompleteState(byte1, byte2);
                    }
                }
                if (byte2 > (byte) 0xBF
                        || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                        || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            } else {
                // Four-byte form.
                int byte2 = (byte) ~(state >> 8);
                int byte3 = 0;
                if (byte2 == 0) {
                    byte2 = bytes[index++];
                    if (index >= limit) {
                        return incompleteState(byte1, byte2);
                    }
                } else {
                    byte3 = (byte) (state >> 16);
                }
                if (byte3 == 0) {
                    byte3 = bytes[index++];
                    if (index >= limit) {
                        return incompleteState(byte1, byte2, byte3);
                    }
                }
                // The shift test checks the lead and second byte together. F4 90 gives 0x40000000
                // >> 30 = 1, which is above U+10FFFF, and F0 80 gives -16 >> 30 = -1, an overlong
                // form; both are malformed.
                if (byte2 > (byte) 0xBF
                        || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                        || byte3 > (byte) 0xBF
                        || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            }
        }
        // ASCII bytes are non-negative, so this loop skips them without decoding.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        return index >= limit ? COMPLETE : partialIsValidNonAscii(bytes, index, limit);
    }

    private static int partialIsValidNonAscii(byte[] bytes, int index, int limit) {
        for (;;) {
            int byte1;
            int byte2;
            do {
                if (index >= limit) {
                    return COMPLETE;
                }
            } while ((byte1 = bytes[index++]) >= 0);
            if (byte1 < (byte) 0xE0) {
                if (index >= limit) {
                    // A trailing two-byte lead becomes the state as it is, and a C0, C1 or stray
                    // continuation byte here is rejected by the next call's < C2 test.
                    return byte1;
                }
                // Overlong forms (C0, C1) and bad continuation bytes are malformed.
                if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            } else if (byte1 < (byte) 0xF0) {
                // The three-byte form needs two more bytes, and with one or none left, the bytes
                // seen are packed for the next call.
                if (index >= limit - 1) {
                    return incompleteState(bytes, index, limit);
                }
                // Overlong forms and surrogates (ED A0..BF) are malformed.
                if ((byte2 = bytes[index++]) > (byte) 0xBF
                        || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                        || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            } else {
                if (index >= limit - 2) {
                    return incompleteState(bytes, index, limit);
                }
                // Code points above U+10FFFF and overlong forms are malformed.
                if ((byte2 = bytes[index++]) > (byte) 0xBF
                        || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                        || bytes[index++] > (byte) 0xBF
                        || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            }
        }
    }

    private static int incompleteState(int byte1) {
        // Leads F5..FF cannot start a valid sequence, so they are rejected now rather than
        // carried.
        return byte1 > (byte) 0xF4 ? MALFORMED : byte1;
    }

    private static int incompleteState(int byte1, int byte2) {
        return (byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF) ? MALFORMED : byte1 ^ (byte2 << 8);
    }

    private static int incompleteState(int byte1, int byte2, int byte3) {
        return (byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF || byte3 > (byte) 0xBF)
                ? MALFORMED : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }

    private static int incompleteState(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        // index is just past the lead, so limit - index counts the continuation bytes already
        // present: 0, 1 or 2.
        switch (limit - index) {
            case 0:
                return incompleteState(byte1);
            case 1:
                return incompleteState(byte1, bytes[index]);
            default:
                return incompleteState(byte1, bytes[index], bytes[index + 1]);
        }
    }
}
