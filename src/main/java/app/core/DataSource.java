/*
 * Pairs a cache file with a PackageData value; both are fixed at construction.
 */
package app.core;

import java.io.File;

final class DataSource {
    final File cache;
    final PackageData data;

    DataSource(File cache, PackageData data) {
        this.cache = cache;
        this.data = data;
    }
}
