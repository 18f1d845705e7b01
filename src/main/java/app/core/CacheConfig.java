/*
 * Mutable holder for one cache setting, its expiry time.
 */
package app.core;

public final class CacheConfig {
    // Expiry time in seconds since the epoch.
    long expiry;
}
