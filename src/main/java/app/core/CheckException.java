/*
 * Checked exception carrying only a message.
 */
package app.core;

public class CheckException extends Exception {
    public CheckException(String message) {
        super(message);
    }
}
