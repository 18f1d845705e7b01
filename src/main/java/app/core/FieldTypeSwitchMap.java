/*
 * Lookup table that turns a ProtoFieldType constant into a small case number for switch
 * statements, indexed by the constant's ordinal. The static initializer fills it once, numbering
 * the seventeen listed constants from 1 to 17.
 */
package app.core;

final class FieldTypeSwitchMap {
    /**
     * Sized to the enum's constant count at run time. Any constant that is not listed, or is
     * skipped below, keeps 0, which matches no case number. For example caseIndex[BOOL.ordinal()]
     * is 1, whatever BOOL's ordinal is.
     */
    static final int[] caseIndex = new int[ProtoFieldType.values().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError for one absent constant
        // leaves only that entry at 0 while the rest still fill in.
        try {
            caseIndex[ProtoFieldType.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.BYTES.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.ENUM.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.FIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.FLOAT.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.INT32.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.INT64.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.SFIXED32.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.SFIXED64.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.SINT32.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.SINT64.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.STRING.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.UINT32.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndex[ProtoFieldType.UINT64.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
    }
}
