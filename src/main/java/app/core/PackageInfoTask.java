/*
 * Callable that turns the PackageInfo held by a PackageInfoProvider into PackageDetails, or into
 * null when there is none.
 */
package app.core;

import android.content.pm.PackageInfo;

import java.util.concurrent.Callable;

final class PackageInfoTask implements Callable<PackageDetails> {
    private final PackageInfoProvider provider;

    PackageInfoTask(PackageInfoProvider provider) {
        this.provider = provider;
    }

    @Override
    public PackageDetails call() {
        PackageInfo info = provider.packageInfo;
        // The int versionCode widens into PackageDetails' long field.
        return info == null ? null : new PackageDetails(info.packageName, info.versionName, info.versionCode);
    }
}
