/*
 * Adds nothing to ParcelUtil; the private constructor blocks instances and leaves only the
 * inherited static methods.
 */
package app.core;

/** The safe-parcel reader under the name some creators use. */
public final class ParcelReader extends ParcelUtil {
    private ParcelReader() {
    }
}
