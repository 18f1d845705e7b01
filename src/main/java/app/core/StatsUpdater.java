/*
 * Calls invalidateOptionsMenu on the host's activity so its options menu is rebuilt.
 */
package app.core;

/** Brings the screen in line with a changed premium state. */
public final class StatsUpdater {
    public static void update(HostContext host) {
        host.activity.invalidateOptionsMenu();
    }
}
