/*
 * The copy comes back typed as Object, so callers cast it to the type they expect.
 */
package app.core;

/**
 * Gives a copy of its drawable.
 */
public interface Copyable {
    Object copyDrawable();
}
