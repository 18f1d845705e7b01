/*
 * Looks up one key at a time by querying the package uri for all its rows and scanning them.
 */
package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * The flag values of one package, read from the Phenotype provider at the package's uri as rows of
 * key and value.
 */
public class FlagStore {
    private final Uri uri;

    public FlagStore(Uri uri) {
        this.uri = uri;
    }

    final String read(ContentResolver resolver, String key) {
        // Every call queries all rows and scans them in order, so when keys repeat the first
        // matching row wins.
        Cursor cursor = resolver.query(uri, new String[] {"key", "value"}, null, null, null);
        if (cursor == null) {
            // A null cursor is treated as no value for the key.
            return null;
        }
        try {
            while (cursor.moveToNext()) {
                if (key.equals(cursor.getString(0))) {
                    return cursor.getString(1);
                }
            }
            return null;
        } finally {
            // Closed in finally, so the cursor is released on a match, a miss or an exception.
            cursor.close();
        }
    }
}
