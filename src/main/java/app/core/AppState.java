/*
 * Two mutable static fields shared by the whole process; setInitialized only assigns the flag.
 */
package app.core;

/** Process-wide state: the ad status (-1 and -10 suppress ads and prompts) and whether the service started. */
public final class AppState {
    public static int status;
    public static boolean initialized;

    public static void setInitialized(boolean initialized) {
        AppState.initialized = initialized;
    }
}
