package app.core;

import java.util.concurrent.Executor;

public final class Prefs {
    /** Runs each task on the calling thread. */
    public static final Executor INSTANCE = Runnable::run;
    public static final Executor callbackExecutor = Runnable::run;

    private Prefs() {
    }
}
