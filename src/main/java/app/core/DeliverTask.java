/*
 * Captures a pending request, a dispatcher and a parameter map, and on run() passes the request's
 * data and the map to the dispatcher.
 */
package app.core;

import java.util.Map;

final class DeliverTask implements Runnable {
    private final PendingRequest request;
    private final Dispatcher dispatcher;
    private final Map params;

    DeliverTask(PendingRequest request, Dispatcher dispatcher, Map params) {
        this.request = request;
        this.dispatcher = dispatcher;
        this.params = params;
    }

    @Override
    public final void run() {
        dispatcher.dispatch(request.data, params);
    }
}
