/*
 * A single-method interface for an action that takes and returns nothing.
 */
package app.core;

public interface Invocable {
    void invoke();
}
