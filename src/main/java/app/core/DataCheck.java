/*
 * Holds one global flag that other code sets around a data check.
 */
package app.core;

public final class DataCheck {
    /** True while a data check runs; the picker is not shown then. */
    public static boolean running;
}
