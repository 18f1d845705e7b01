/*
 * Declares offset-based access to object fields and lists, with one shared unsafe and one shared
 * safe implementation returned by static getters.
 */
package app.core;

import java.util.List;

abstract class MemoryAccessor {

	private MemoryAccessor() {}

	/**
	 * The byte parameter only sets this package-visible constructor apart from the private one.
	 */
	MemoryAccessor(byte b) {
		this();
	}

	private static final MemoryAccessor unsafeAccessor = new UnsafeAccessor((byte)0);
	private static final MemoryAccessor safeAccessor = new SafeAccessor((byte)0);

	static MemoryAccessor getUnsafe() {
		return unsafeAccessor;
	}

	static MemoryAccessor getSafe() {
		return safeAccessor;
	}

	abstract <L> List<L> getList(Object target, long fieldOffset);

	abstract void clearField(Object message, long fieldOffset);

	abstract <L> void copyList(Object source, Object target, long offset);
}
