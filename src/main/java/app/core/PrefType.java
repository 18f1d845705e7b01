/*
 * Integer constants 1 to 3 for the boolean, string and number setting types.
 */
package app.core;

/** Type constants for the shared-preference signal; 0 is no type. */
final class PrefType {
    static final int TYPE_BOOLEAN = 1;
    static final int TYPE_STRING = 2;
    static final int TYPE_NUMBER = 3;

    private PrefType() {
    }
}
