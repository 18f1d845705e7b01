/*
 * Single-method listener told of a notification, with no payload.
 */
package app.core;

public interface BroadcastListener {
    void onNotify();
}
