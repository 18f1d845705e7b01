/*
 * A text error with a description and source token; the one-argument form uses token 0.
 */
package app.core;

public final class TextException extends BaseTextException {

    public TextException(String description, int sourceToken) {
        super(description, sourceToken);
    }

    public TextException(String description) {
        super(description, 0);
    }

}
