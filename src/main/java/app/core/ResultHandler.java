/*
 * A no-argument callback invoked through onResult.
 */
package app.core;

public interface ResultHandler {
    void onResult();
}
