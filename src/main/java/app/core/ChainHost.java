/*
 * Single no-argument callback invoked on notification.
 */
package app.core;

public interface ChainHost {
    void onNotified();
}
