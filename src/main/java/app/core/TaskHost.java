/*
 * Holds one argument fixed at construction, and get() returns that same object to same-package
 * callers.
 */
package app.core;

/**
 * Finds a task's method and supplies the argument it is called with.
 */
public class TaskHost extends ReflectionContext {
    private final Object argument;

    public TaskHost(Object argument) {
        this.argument = argument;
    }

    Object get() {
        return argument;
    }
}
