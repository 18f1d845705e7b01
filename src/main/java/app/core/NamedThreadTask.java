/*
 * Runnable that captures a task owner, a name and two long values, all fixed at construction.
 */
package app.core;

final class NamedThreadTask implements Runnable {
    private final TaskOwner owner;
    private final String name;
    private final long arg1, arg2;

    NamedThreadTask(TaskOwner owner, String name, long arg1, long arg2) {
        this.owner = owner;
        this.name = name;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {}
}
