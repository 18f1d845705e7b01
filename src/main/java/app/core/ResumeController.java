/*
 * resume runs the stored action only while the host is added, then clears it either way, so a
 * skipped action is dropped, not retried.
 */
package app.core;

/** Work put off until the main screen resumes. */
public final class ResumeController {
    public boolean pending;
    public Runnable action;
    private final HostContext host;

    public ResumeController(HostContext host) {
        this.host = host;
    }

    public void resume() {
        if (action != null && host.isAdded()) action.run();
        action = null;
    }
}
