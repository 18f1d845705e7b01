/*
 * Forwards to Logger.error with the message and the throwable unchanged.
 */
package app.core;

/** The ads pieces' name for the logger. */
public final class AdLog {
    private AdLog() {
    }

    public static void error(String message, Throwable error) {
        Logger.error(message, error);
    }
}
