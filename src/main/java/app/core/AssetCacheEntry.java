package app.core;

import java.io.File;

/**
 * Class holding all cache entry related information.
 */
public final class AssetCacheEntry {
    final CacheConfig config;
    final File tempFile;
    byte[] data;
    final File backupFile;

    final File primaryFile;

    public AssetCacheEntry(final CacheConfig config, final File primaryFile, final File tempFile, final File backupFile) {
        this.config = config;
        this.primaryFile = primaryFile;
        this.backupFile = backupFile;
        this.tempFile = tempFile;
    }

    // True when the expiry (in seconds) is less than an hour away or already passed.
    public final boolean isExpiringSoon() {
        // expiry is in seconds, so the millisecond clock is divided by 1000. With expiry 5000 s
        // ahead the result is false; 10 s ahead or already past gives true.
        return this.config.expiry - System.currentTimeMillis() / 1000L < 3600L;
    }
}
