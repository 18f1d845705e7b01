/*
 * Receives one int trigger through dispatchValue.
 */
package app.core;

public interface ChainCallback {
    void dispatchValue(int trigger);
}
