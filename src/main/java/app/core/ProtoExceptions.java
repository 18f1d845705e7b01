/*
 * Holds the IOException subtype thrown when writing a message fails; the class cannot be
 * instantiated.
 */
package app.core;

import java.io.IOException;

final class ProtoExceptions {

    private ProtoExceptions() {
    }

    /** Writing a message failed. */
    static class WriteException extends IOException {
        WriteException(String message) {
            super(message);
        }
    }
}
