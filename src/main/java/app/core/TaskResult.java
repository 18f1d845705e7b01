/*
 * Empty class with no state, used as the success type by TaskCallback.
 */
package app.core;

public class TaskResult {
}
