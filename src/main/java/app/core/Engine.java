/*
 * Contract for something whose resources are freed by one release call.
 */
package app.core;

public interface Engine {
    void release();
}
