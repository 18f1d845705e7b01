/*
 * Looks up a method through the host at construction. call runs the subclass's doWork only when
 * that lookup found a method.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import tasks.TaskCallbacks.Callback;

/**
 * Calls a method found by name with the host's argument and reports to the target.
 */
public abstract class BaseTask implements Callable<Void> {
    protected final TaskHost host;
    protected final Callback target;
    protected final Method method;

    protected BaseTask(TaskHost host, String className, String methodName, Callback target, int contentLen, int kind) {
        this.host = host;
        this.target = target;
        this.method = host.findMethod(className, methodName);
    }

    protected abstract void doWork() throws IllegalAccessException, InvocationTargetException;

    @Override
    public Void call() {
        // A method that was not found makes call a no-op.
        if (method != null) {
            try {
                doWork();
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Reflection failures are logged and swallowed, so call still returns null; other
                // exceptions from doWork propagate.
                Logger.error("Reflective call failed.", e);
            }
        }
        return null;
    }
}
