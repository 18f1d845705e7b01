/*
 * Every task runs on one shared cached thread pool, and its result is posted back through a
 * Handler on the main looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a background thread and hands its result to a callback on the main thread.
 * Task (work, callback, build) and Job (work, onResult, start) are the same runner.
 */
public final class AsyncTaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private AsyncTaskRunner() {
    }

    public interface Work {
        Object doAsync();
    }

    public interface ResultCallback {
        void onResult(Object result);
    }

    public static class Task<T> {
        public Work work;
        public ResultCallback callback;

        public final Task<T> build() {
            return this;
        }

        /**
         * The work and the callback are read when execute is called, so later field changes do not
         * affect this run.
         */
        public final void execute() {
            final Work work = this.work;
            final ResultCallback callback = this.callback;
            final Handler main = new Handler(Looper.getMainLooper());
            EXECUTOR.execute(() -> {
                final Object result = work.doAsync();
                // Without a callback the result is dropped; if doAsync throws, nothing is posted.
                if (callback != null) {
                    main.post(() -> callback.onResult(result));
                }
            });
        }
    }

    public static class Job<T> extends Task<T> {
        public ResultCallback onResult;

        /**
         * Call this before execute: it copies onResult into callback, which execute then reads.
         */
        public final Task<T> start() {
            callback = onResult;
            return this;
        }
    }
}
