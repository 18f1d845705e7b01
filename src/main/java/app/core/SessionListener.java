/*
 * Told of a reset and of each session set, the latter untyped.
 */
package app.core;

public interface SessionListener {
    void onReset();

    void onSessionSet(Object session);
}
