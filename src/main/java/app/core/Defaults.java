/*
 * Shared defaults. The executor runs each task synchronously, so a task's exception reaches
 * whoever called execute.
 */
package app.core;

import java.util.concurrent.Executor;

public final class Defaults {
    /** Runs each task on the calling thread. */
    public static final Executor EXECUTOR = Runnable::run;
}
