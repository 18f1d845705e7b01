/*
 * No members of its own; the private constructor leaves only ParcelUtil's static methods.
 */
package app.core;

/** The safe-parcel reader under the name the binder stubs and proxies use. */
public final class ParcelUtils extends ParcelUtil {
    private ParcelUtils() {
    }
}
