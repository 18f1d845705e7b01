package app.core;

import java.util.Map;

final class DeliverTask implements Runnable {
    private final PendingRequest request;
    private final Dispatcher dispatcher;
    private final Map params;

    DeliverTask(PendingRequest pendingRequest, Dispatcher dispatcher, Map map) {
        request = pendingRequest;
        this.dispatcher = dispatcher;
        params = map;
    }

    @Override
    public final void run() {
        // request.data is read when the task runs, not when it is built.
        dispatcher.dispatch(request.data, params);
    }
}
