/*
 * Immutable holder for one ad unit: its id, its Key and its settings bundle. AdLoaderDelegate
 * reads the id and the key from it.
 */
package app.core;

import android.os.Bundle;

public final class AdConfig {
    final String adUnitId;
    final Key key;
    /** Copied into the extras of every request. */
    final Bundle settings;

    public AdConfig(String adUnitId, Key key, Bundle settings) {
        this.adUnitId = adUnitId;
        this.key = key;
        this.settings = settings;
    }
}
