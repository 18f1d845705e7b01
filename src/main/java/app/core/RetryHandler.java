/*
 * Holds the repository, request and key in final fields, set once at construction.
 */
package app.core;

final class RetryHandler {
    final TaskRepository repository;
    final TaskRequest request;
    final Key key;

    RetryHandler(TaskRepository repository, TaskRequest request, Key key) {
        this.repository = repository;
        this.request = request;
        this.key = key;
    }
}
