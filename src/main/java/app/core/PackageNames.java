/*
 * Builds a content uri for a package under one fixed provider authority, with the package name as
 * a single path segment.
 */
package app.core;

import android.net.Uri;

/** Phenotype provider uris of packages; forPackage, of, get and uriFor are one lookup. */
public final class PackageNames {
    private PackageNames() {
    }

    public static Uri forPackage(String packageName) {
        // Uri.encode escapes reserved characters, so a name like a/b becomes a%2Fb and stays one
        // segment, while dots pass through unchanged.
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }

    public static Uri of(String packageName) {
        return forPackage(packageName);
    }

    public static Uri get(String packageName) {
        return forPackage(packageName);
    }

    public static Uri uriFor(String packageName) {
        return forPackage(packageName);
    }
}
