/*
 * Base task state: a list of tasks it depends on, an atomic running flag, a slot for the failure
 * and a fixed NORMAL priority. isReady checks a snapshot of the dependencies and returns true only
 * when none is running. compareTo puts higher priorities first, so a sort by natural order runs
 * the most urgent tasks first.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Default task state: the tasks it waits for, a running flag, the failure and a priority. Higher
 * priorities sort first.
 */
public class PriorityTask implements ListenerHolder<TrackedTask>, Prioritized<Object>, TrackedTask {
    static final int NORMAL = 0;

    private final List<TrackedTask> listeners = new ArrayList<>();
    private final AtomicBoolean running = new AtomicBoolean();
    final AtomicReference<Throwable> error = new AtomicReference<>();

    // True when the object can stand as its own delegate.
    static boolean isValidDelegate(Object object) {
        return object instanceof ListenerHolder && object instanceof Prioritized && object instanceof TrackedTask;
    }

    @Override
    public synchronized Collection<TrackedTask> getListeners() {
        // Copies the list under the lock, so callers can iterate while other threads add
        // listeners.
        return Collections.unmodifiableList(new ArrayList<>(listeners));
    }

    @Override
    public synchronized void addListener(TrackedTask listener) {
        listeners.add(listener);
    }

    @Override
    public boolean isReady() {
        // Loops over the copy, so the lock isn't held while each task is queried. An empty list
        // counts as ready.
        for (TrackedTask task : getListeners()) {
            if (task.isRunning()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getPriority() {
        return NORMAL;
    }

    // An object without a priority counts as NORMAL.
    @Override
    public int compareTo(Object other) {
        int otherPriority = other instanceof Prioritized ? ((Prioritized<?>) other).getPriority() : NORMAL;
        // The arguments are reversed so higher priorities sort first. Example: other 5 against
        // this 0 gives compare(5, 0) = 1, which places this after the other.
        return Integer.compare(otherPriority, getPriority());
    }

    @Override
    public void fail(Throwable t) {
        // A later failure replaces an earlier one.
        error.set(t);
    }

    @Override
    public void setActive(boolean active) {
        running.set(active);
    }

    @Override
    public boolean isRunning() {
        return running.get();
    }
}
