/*
 * Immutable package name, version name and version code, with the version code held as a long.
 */
package app.core;

public final class PackageDetails {
    public final String packageName;
    public final String versionName;
    public final long versionCode;

    PackageDetails(String packageName, String versionName, long versionCode) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
