/*
 * A holder that cannot be instantiated, for Callback, the interface through which a task reports a
 * string value or a string error.
 */
package tasks;

public final class TaskCallbacks {
    private TaskCallbacks() {
    }

    /**
     * Receives a task's value and error.
     */
    public interface Callback {
        void set(String value);

        void setError(String error);
    }
}
