/*
 * Receives one int value per call.
 */
package app.core;

public interface ChainListener {
    void onValue(int value);
}
