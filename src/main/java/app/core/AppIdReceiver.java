/*
 * Single-method callback that is handed an app instance id string.
 */
package app.core;

public interface AppIdReceiver {
    void deliver(String appInstanceId);
}
