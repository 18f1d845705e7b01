/*
 * Wraps a context's PackageManager to test whether a package is installed, signalled by an
 * exception and not by a return value.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

final class PackageInfoHolder {
    private final PackageManager packageManager;

    private PackageInfoHolder(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    static PackageInfoHolder of(Context context) {
        return new PackageInfoHolder(context.getPackageManager());
    }

    // Throws when the package is not installed.
    void checkPackage(String packageName) throws PackageManager.NameNotFoundException {
        // Flags 0 fetch only the basic info, and the returned PackageInfo is discarded, so the
        // call works purely as an existence check.
        packageManager.getPackageInfo(packageName, 0);
    }
}
