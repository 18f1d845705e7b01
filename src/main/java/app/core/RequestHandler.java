/*
 * Takes a TaskRequest and handles it, returning nothing.
 */
package app.core;

public interface RequestHandler {
    void handle(TaskRequest request);
}
