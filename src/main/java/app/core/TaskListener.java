/*
 * Every field is volatile, so values written by the thread running the task are seen by other
 * threads without locks. reset, complete and fail move reason and status from run to run.
 */
package app.core;

/**
 * State of one BackgroundTask run: the task sets and reads these fields, and cancelled asks a
 * running task to stop at its next checkCancelled().
 */
public class TaskListener {
    public enum TaskStatus { READY, BUSY }

    public enum TaskReason { NONE, COMPLETED, FAILED, CANCELLED }

    public volatile TaskStatus status = TaskStatus.READY;
    public volatile TaskReason reason = TaskReason.NONE;
    public volatile Object result;
    public volatile Throwable error;
    public volatile boolean cancelled;
    public volatile long estimated;
    public volatile long startedAt;
    public volatile int attempts;
    public volatile int priority;

    // Clears what BackgroundTask.execute does not reset itself.
    public void reset() {
        // Status, result, attempts, priority and the timing fields are left as they are.
        reason = TaskReason.NONE;
        error = null;
        cancelled = false;
    }

    public void complete() {
        reason = TaskReason.COMPLETED;
        // Status is written last, so a thread that sees this READY also sees the new reason.
        status = TaskStatus.READY;
    }

    // A cancel keeps its CANCELLED reason; anything else is FAILED.
    public void fail(Throwable e) {
        error = e;
        // For example, new TaskException(cause) carries code FAILED, so it maps to FAILED just as
        // an IOException would.
        boolean cancel = e instanceof TaskException && ((TaskException) e).code == TaskException.Code.CANCELLED;
        reason = cancel ? TaskReason.CANCELLED : TaskReason.FAILED;
        status = TaskStatus.READY;
    }
}
