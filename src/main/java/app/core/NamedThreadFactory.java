/*
 * Thread factory that gives every thread it creates the same name, fixed at construction.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

final class NamedThreadFactory implements ThreadFactory {
    private final String threadName;

    NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, this.threadName);
    }
}
