/*
 * Each mainExecutor call makes a new main-looper Handler, and execute posts to it while dropping
 * the result of post.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

final class Threads {
    private Threads() {
    }

    // Posts each task to the main thread.
    static Executor mainExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
