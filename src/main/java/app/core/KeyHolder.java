/*
 * Wraps one Key in a package-visible final field.
 */
package app.core;

public final class KeyHolder {
    final Key key;

    public KeyHolder(Key key) {
        this.key = key;
    }
}
