/*
 * Adds no behaviour; it only forwards the Uri to FlagStore.
 */
package app.core;

import android.net.Uri;

/** A FlagStore under the name some flags build it with. */
public final class ContentSource extends FlagStore {
    public ContentSource(Uri uri) {
        super(uri);
    }
}
