/*
 * Contract to fail a task with a throwable, switch it active or inactive and ask whether it runs.
 */
package app.core;

public interface TrackedTask {
    void fail(Throwable t);

    void setActive(boolean active);

    boolean isRunning();
}
