/*
 * Subclasses implement onResults to receive the list of settings snapshots.
 */
package app.core;

import java.util.List;

/** Receives the adapters' settings once initialisation has run. */
public abstract class InitializationStatusCallback {
    public abstract void onResults(List<SettingsSnapshot> list);
}
