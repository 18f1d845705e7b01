/*
 * Adds nothing to FlagStore; it only passes the uri to the superclass.
 */
package app.core;

import android.net.Uri;

/** A FlagStore under the name some flags build it with. */
public final class FlagConfig extends FlagStore {
    public FlagConfig(Uri uri) {
        super(uri);
    }
}
