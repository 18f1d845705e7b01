/*
 * Adapts a SettableFutureValue to a Throwable consumer, so a failure handed to accept becomes that
 * future's exception.
 */
package app.core;

import java.util.function.Consumer;

final class FailureForwarder implements Consumer<Throwable> {
    private final SettableFutureValue<?> target;

    FailureForwarder(SettableFutureValue<?> target) {
        this.target = target;
    }

    @Override
    public void accept(Throwable failure) {
        target.setException(failure);
    }
}
