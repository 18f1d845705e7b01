/*
 * Holds one SharedState, created when this class is first initialized.
 */
package app.core;

final class SharedInstanceHolder {
   static final SharedState instance = new SharedState();
}
