/*
 * Runnable that hands a stored IOException to the target's listener when run, so the error report
 * can be queued and delivered later.
 */
package app.core;

import java.io.IOException;

final class ErrorNotifier implements Runnable {

    private final ErrorReceiver target;
    private final IOException error;

    ErrorNotifier(ErrorReceiver target, IOException error) {
        this.target = target;
        this.error = error;
    }

    @Override
    public final void run() {
        target.listener.onError(error);
    }
}
