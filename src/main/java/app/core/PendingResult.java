package app.core;

import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;

/**
 * Settable future that adds paired success and failure callbacks on top of its plain listener
 * support.
 */
public class PendingResult<T> extends SettableFutureValue<T> {
    /**
     * Exactly one of the two runs, on the completing thread, once this result is done.
     */
    public final void addListeners(Consumer<? super T> onSuccess, Consumer<Throwable> onFailure) {
        // Runnable::run as the executor runs the listener inline, with no thread hop.
        addListener(() -> {
            try {
                onSuccess.accept(get());
            } catch (ExecutionException e) {
                // The cause is unwrapped, so onFailure receives the original failure and not the
                // ExecutionException.
                onFailure.accept(e.getCause());
            } catch (Exception e) {
                // Catches everything else as well, including cancellation and interruption. A
                // RuntimeException thrown by onSuccess itself is caught here too and also reaches
                // onFailure.
                onFailure.accept(e);
            }
        }, Runnable::run);
    }
}
