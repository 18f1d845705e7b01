/*
 * Holds a process-wide debug switch; setEnabled and a direct write to enabled do the same thing.
 */
package app.core;

public final class DebugMode {
    public static boolean enabled;

    public static void setEnabled(boolean enabled) {
        DebugMode.enabled = enabled;
    }
}
