/*
 * Task that writes the string result of a static method, found by reflection, into a signal
 * builder. The value is fetched at most once per process and shared by all instances.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveStringTask extends ReflectionTask {
	private static final Object LOCK = new Object();
	private static volatile String cachedValue;

	public ReflectiveStringTask(ReflectionContext owner, String className, String methodName, SignalProto.Signal.Builder builder, int opcode) {
		super(owner, className, methodName, builder, opcode, 1);
	}

	@Override
	protected final void execute() throws IllegalAccessException, InvocationTargetException {
		// A placeholder goes in first so the builder still holds a value if the reflective call
		// throws.
		builder.setValue("E");
		// The reflected value is resolved once and shared by all instances
		if (cachedValue == null) {
			synchronized (LOCK) {
				// The second check inside the lock stops threads that raced past the first check
				// from invoking the method again; volatile makes the stored string visible to
				// other threads.
				if (cachedValue == null) {
					// A null target means the method is invoked as static.
					cachedValue = (String) method.invoke(null);
				}
			}
		}
		synchronized (builder) {
			builder.setValue(cachedValue);
		}
	}
}
