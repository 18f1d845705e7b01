/*
 * An interface that declares no methods.
 */
package app.core;

public interface SlotEntry {
}
