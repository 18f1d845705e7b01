/*
 * Non-instantiable namespace class whose only content is the nested WriteFailure type.
 */
package app.core;

import java.io.IOException;

final class CodedOutput {

    private CodedOutput() {
    }

    /** A write to a {@link ByteWriter} failed. */
    static class WriteFailure extends IOException {
        WriteFailure(String message) {
            super(message);
        }
    }
}
