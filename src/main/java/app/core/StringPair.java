/*
 * Immutable pair of two strings, readable only by same-package code.
 */
package app.core;

public final class StringPair {
    final String first;
    final String second;

    StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
