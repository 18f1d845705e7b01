/*
 * Subclass that adds nothing, and its private constructor prevents other classes from creating
 * instances.
 */
package app.core;

/** The name LazyStringList uses for {@link Utf8}. */
final class Utf8Bytes extends Utf8 {

    private Utf8Bytes() {
    }
}
