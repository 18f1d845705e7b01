/*
 * One shared instance is reached through check; the class holds no state of its own.
 */
package app.core;

/** The shared schema registry; parsing a registered extension's message consults it. */
final class ExtensionGuard {

    private static final ExtensionGuard INSTANCE = new ExtensionGuard();

    private ExtensionGuard() {
    }

    static ExtensionGuard check() {
        return INSTANCE;
    }
}
