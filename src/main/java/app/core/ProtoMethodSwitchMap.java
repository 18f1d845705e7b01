/*
 * Builds a lookup array, once at class load, for switching over ProtoMessage.MethodToInvoke
 * values.
 */
package app.core;

// Maps each ProtoMessage.MethodToInvoke value to the case number used when switching over it.
final class ProtoMethodSwitchMap {
    /**
     * Sized to the number of values. Any slot not set below stays 0.
     */
    static final int[] caseIndex = new int[ProtoMessage.MethodToInvoke.values().length];

    static {
        // Each assignment is guarded on its own, so a missing constant only leaves its slot at 0
        // and the rest are still filled.
        try {
            caseIndex[ProtoMessage.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[ProtoMessage.MethodToInvoke.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[ProtoMessage.MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[ProtoMessage.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[ProtoMessage.MethodToInvoke.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[ProtoMessage.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[ProtoMessage.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
