/*
 * A callback that receives the object that has just been released.
 */
package app.core;

public interface ReleaseListener {
    void onReleased(Object released);
}
