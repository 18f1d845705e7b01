/*
 * Base type of generated messages. It carries the int constants naming the operations a message
 * dispatches on.
 */
package app.core;

/** Base of generated messages. */
abstract class ProtoMessage {

    /** The operations a generated message dispatches on; the constants are 1-based ints. */
    static final class MethodToInvoke {
        static final int GET_MEMOIZED_IS_INITIALIZED = 1;
        static final int SET_MEMOIZED_IS_INITIALIZED = 2;
        static final int BUILD_MESSAGE_INFO = 3;
        static final int NEW_MUTABLE_INSTANCE = 4;
        static final int NEW_BUILDER = 5;
        static final int GET_DEFAULT_INSTANCE = 6;
        static final int GET_PARSER = 7;

        private MethodToInvoke() {
        }

        /**
         * Builds a new array on each call, holding the constants in order 1 to 7, so callers may
         * change it freely.
         */
        static int[] values() {
            return new int[] {GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO,
                    NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER};
        }
    }
}
