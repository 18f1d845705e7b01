/*
 * Singleton with a private constructor; INSTANCE is its only value, and toString returns
 * kotlin.Unit.
 */
package app.core;

public final class UnitValue {
	public static final UnitValue INSTANCE;

	static {
		INSTANCE = new UnitValue();
	}

	private UnitValue() {
	}

	@Override
	public final String toString() {
		return "kotlin.Unit";
	}
}
