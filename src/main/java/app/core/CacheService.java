/*
 * Binder interface type for the cache service; declares no methods of its own.
 */
package app.core;

import android.os.IInterface;

public interface CacheService extends IInterface {
}
