/*
 * Holds one TaskClient, set at construction and never reassigned.
 */
package app.core;

final class TaskRepository {
    final TaskClient client;

    TaskRepository(TaskClient client) {
        this.client = client;
    }
}
