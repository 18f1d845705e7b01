/*
 * Base for tasks that look up a method by name when built. When called, the task lets a subclass
 * invoke that method and write the result into the signal builder. If the lookup fails, method is
 * null and call does nothing. Invocation errors are logged, and call always returns null.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * Calls a method found by name and writes what it yields into a signal builder.
 */
public abstract class ReflectionTask implements Callable<Void> {
    protected final SignalProto.Signal.Builder builder;
    protected final Method method;
    protected final int opcode;

    protected ReflectionTask(ReflectionContext owner, String className, String methodName,
                             SignalProto.Signal.Builder builder, int opcode, int kind) {
        this.builder = builder;
        this.opcode = opcode;
        // The method is looked up once, here. The kind argument is not kept.
        this.method = owner.findMethod(className, methodName);
    }

    protected abstract void execute() throws IllegalAccessException, InvocationTargetException;

    /** Does nothing when the method was not found; a failed call leaves what execute wrote. */
    @Override
    public Void call() {
        if (method != null) {
            try {
                execute();
            } catch (IllegalAccessException | InvocationTargetException e) {
                Logger.error("Reflective call failed.", e);
            }
        }
        return null;
    }
}
