/*
 * Checked exception that carries only a message.
 */
package app.core;

public class ModelException extends Exception {
    public ModelException(String message) {
        super(message);
    }
}
