/*
 * Callback that is told the new enabled state when it changes.
 */
package app.core;

public interface EnabledListener {
   void onEnabledChanged(boolean enabled);
}
