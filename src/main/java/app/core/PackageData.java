/*
 * Mutable holder that load fills with a package name and its PackageInfo, or with null when the
 * package manager reports no such package.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

final class PackageData {
    String packageName;
    PackageInfo info;

    // Reads the package's info, with its meta-data when asked; info stays null if it is not installed.
    void load(Context context, String packageName, boolean withMetaData) {
        // Set before the lookup, so packageName is kept even when info ends up null.
        this.packageName = packageName;
        try {
            // GET_META_DATA also asks for the application meta-data, while flag 0 leaves it out.
            info = context.getPackageManager().getPackageInfo(packageName, withMetaData ? PackageManager.GET_META_DATA : 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
    }
}
