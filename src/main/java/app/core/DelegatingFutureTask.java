/*
 * A FutureTask that runs the given runnable or callable as usual but hands readiness, priority,
 * ordering, listener, failure and active-state calls to a delegate. The constructor picks the
 * delegate through wrap. It is the submitted object itself when PriorityTask.isValidDelegate
 * accepts it, otherwise a new PriorityTask, so plain runnables and callables still have an object
 * that answers these calls.
 */
package app.core;

import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Wraps a submitted runnable or callable and forwards the task, priority and listener
 * calls to a delegate.
 */
public class DelegatingFutureTask<V> extends FutureTask<V>
    implements TrackedTask, Prioritized, ListenerHolder {
    /**
     * Set once in each constructor and never replaced, so every forwarded call reaches the same
     * object.
     */
    final Object delegate;

    public DelegatingFutureTask(Runnable r, V result) {
        super(r, result);
        delegate = wrap(r);
    }

    // Uses the object itself when it can act as delegate, otherwise a new PriorityTask.
    private static <T extends ListenerHolder<TrackedTask> & Prioritized & TrackedTask>
        T wrap(Object delegate) {
        final T result;
        if (!PriorityTask.isValidDelegate(delegate)) {
            result = (T) new PriorityTask();
        } else {
            result = (T) delegate;
        }
        return result;
    }

    public DelegatingFutureTask(Callable<V> c) {
        super(c);
        delegate = wrap(c);
    }

    @Override
    public final boolean isReady() {
        return ((ListenerHolder) getDelegate()).isReady();
    }

    @Override
    public final int getPriority() {
        return ((Prioritized) getDelegate()).getPriority();
    }

    @Override
    public final Collection<TrackedTask> getListeners() {
        return ((ListenerHolder) getDelegate()).getListeners();
    }

    /**
     * The listener is cast to TrackedTask first, so any other type fails with ClassCastException.
     */
    @Override
    public final void addListener(Object listener) {
        TrackedTask task = (TrackedTask) listener;
        ((ListenerHolder) getDelegate()).addListener(task);
    }

    /**
     * Ordering comes from the delegate, so two wrapped tasks compare the way their delegates do.
     */
    @Override
    public int compareTo(Object another) {
        return ((Prioritized) getDelegate()).compareTo(another);
    }

    @Override
    public final void fail(final Throwable t) {
        ((TrackedTask) getDelegate()).fail(t);
    }

    @Override
    public final void setActive(boolean active) {
        ((TrackedTask) getDelegate()).setActive(active);
    }

    @Override
    public final boolean isRunning() {
        return ((TrackedTask) getDelegate()).isRunning();
    }

    // The delegate, typed as all three interfaces it implements.
    public <T extends ListenerHolder<TrackedTask> & Prioritized & TrackedTask> T getDelegate() {
        return (T) delegate;
    }
}
