package app.core;

/** Type constants for the shared-preference signal; 0 is no type. */
final class PrefType {
    static final int TYPE_ZERO = 1;
    static final int TYPE_ONE = 2;
    static final int TYPE_TWO = 3;

    private PrefType() {
    }
}
