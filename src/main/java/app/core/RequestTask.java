/*
 * An immutable triple of a TaskRequest, its Key and an extra object.
 */
package app.core;

final class RequestTask {
    final TaskRequest request;
    final Key key;
    final Object extra;

    RequestTask(TaskRequest request, Key key, Object extra) {
        this.request = request;
        this.key = key;
        this.extra = extra;
    }
}
