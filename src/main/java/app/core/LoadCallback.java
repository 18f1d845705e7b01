/*
 * Receives the LoadHandle of a load through its single method, onLoad.
 */
package app.core;

public interface LoadCallback {
    void onLoad(LoadHandle handle);
}
