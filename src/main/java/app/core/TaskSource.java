/*
 * Declares no methods, so any class can implement it as a marker.
 */
package app.core;

public interface TaskSource {
}
