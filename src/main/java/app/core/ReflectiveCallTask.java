/*
 * Task that calls a method found through BaseTask by reflection, passing the host object and a
 * boolean read from the settings. It then parses the returned string and hands the parsed value
 * and error to the callback target.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

import tasks.TaskCallbacks.Callback;

public final class ReflectiveCallTask extends BaseTask {
    public ReflectiveCallTask(final TaskHost host,
                              final String className,
                              final String methodName,
                              final Callback target,
                              final int contentLen) {
        // The fixed 3 is passed through to BaseTask unchanged.
        super(host, className, methodName, target, contentLen, 3);
    }

    @Override
    protected final void doWork() throws IllegalAccessException, InvocationTargetException {
        final SettingsReader prefs = SettingsReader.getInstance();
        final boolean setting = prefs.get(PrefKeys.BOOL_SETTING);
        // The null receiver means the method must be static. Its result must be a String, or the
        // cast throws ClassCastException.
        final String returned = (String) this.method.invoke(null, this.host.get(), setting);
        final ParsedResult parsed = new ParsedResult(returned);
        // Value and error are set as a pair under the target's lock, so a reader that also locks
        // on the target never sees one without the other.
        synchronized (this.target) {
            this.target.set(parsed.value);
            this.target.setError(parsed.error);
        }
    }
}
