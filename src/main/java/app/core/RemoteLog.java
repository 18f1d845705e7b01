/*
 * Passes error logs unchanged to Logger.error; the class cannot be instantiated.
 */
package app.core;

/** The remote-call pieces' name for the logger. */
public final class RemoteLog {
    private RemoteLog() {
    }

    public static void error(String message, Throwable error) {
        Logger.error(message, error);
    }
}
