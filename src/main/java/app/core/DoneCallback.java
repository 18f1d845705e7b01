/*
 * Single-method callback invoked when some work completes.
 */
package app.core;

public interface DoneCallback {
    void onDone();
}
