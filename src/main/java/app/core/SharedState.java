/*
 * Declares no members; instances carry no state.
 */
package app.core;

public final class SharedState {
}
