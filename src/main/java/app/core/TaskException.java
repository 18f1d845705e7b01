/*
 * Exception tagged with a Code: wrapping a cause always gives FAILED, while message-only instances
 * take the code passed in.
 */
package app.core;

public class TaskException extends Exception {
    public enum Code { FAILED, CANCELLED }

    public final Code code;

    public TaskException(Throwable cause) {
        super(cause);
        this.code = Code.FAILED;
    }

    public TaskException(String message, Code code) {
        super(message);
        this.code = code;
    }
}
