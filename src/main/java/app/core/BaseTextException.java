/*
 * Checked exception whose message is its description, with an int sourceToken for locating the
 * error.
 */
package app.core;

/**
 * An error in parsed text; sourceToken marks where in the source it was found.
 */
public class BaseTextException extends Exception {
    public final int sourceToken;

    public BaseTextException(String description, int sourceToken) {
        super(description);
        this.sourceToken = sourceToken;
    }
}
