/*
 * The private constructor means only the shared empty registry exists, so every lookup finds
 * nothing.
 */
package app.core;

/** Extensions known to the parser. */
final class ExtensionRegistry {

    private static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    private ExtensionRegistry() {
    }

    static ExtensionRegistry getEmptyRegistry() {
        return EMPTY;
    }

    /** The extension of {@code containingType} numbered {@code number}; the empty registry has none. */
    Object findLiteExtensionByNumber(Object containingType, int number) {
        return null;
    }
}
