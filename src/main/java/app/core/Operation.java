/*
 * Interface with no methods for work items handed to a dispatcher.
 */
package app.core;

public interface Operation {
}
