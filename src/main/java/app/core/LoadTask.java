/*
 * Blocks on a ResultHolder and turns any failure into a null result, so callers never see a
 * checked exception.
 */
package app.core;

import java.util.concurrent.ExecutionException;

public final class LoadTask {
    private final ResultHolder holder;

    public LoadTask(ResultHolder holder) {
        this.holder = holder;
    }

    /** Waits for the posted result; a failed load gives null. */
    public Object getResult() {
        try {
            return holder.get();
        } catch (ExecutionException e) {
            // The failure is logged with its cause unwrapped, and control falls through to the
            // null return.
            Logger.error("Ad load failed.", e.getCause());
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up the stack still sees the
            // interruption.
            Thread.currentThread().interrupt();
        }
        // A null result can mean a failed load, an interruption or a load that produced null.
        return null;
    }
}
