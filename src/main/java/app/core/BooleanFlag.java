/*
 * One boolean query, isEventSafelisted, with no further contract.
 */
package app.core;

public interface BooleanFlag {
    boolean isEventSafelisted();
}
