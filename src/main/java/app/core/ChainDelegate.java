/*
 * Single callback signalling completion, with no arguments.
 */
package app.core;

public interface ChainDelegate {
    void dispatchComplete();
}
