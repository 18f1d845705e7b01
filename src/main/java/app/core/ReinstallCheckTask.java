/*
 * Compares the package's first-install time with the one saved in prefs. When they differ it
 * removes lastZipNameEncrypted, and then it saves the current time. If the package info can't be
 * read, nothing is changed.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/** After a reinstall the extracted data is stale, so the saved extraction marker is dropped. */
public final class ReinstallCheckTask {
    public ReinstallCheckTask(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // On first run the saved value defaults to installed, so nothing is removed.
        if (prefs.getLong("install_time", installed) != installed) prefs.edit().remove("lastZipNameEncrypted").apply();
        prefs.edit().putLong("install_time", installed).apply();
    }
}
