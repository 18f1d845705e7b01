/*
 * Closes a possibly null resource and swallows only IOException; unchecked exceptions from close
 * still reach the caller.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;

final class IoUtils {

    private IoUtils() {
    }

    /** Closes {@code closeable} if it is not null, ignoring any IOException. */
    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
