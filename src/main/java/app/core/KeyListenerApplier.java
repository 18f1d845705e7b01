/*
 * Fits FutureChains.transform as its function: apply stores the listener on the result, dispatches
 * a map of "key" to the key, and passes the same result on.
 */
package app.core;

import java.util.Collections;

/**
 * Registers the listener on the result under its key and hands it the result at once.
 */
final class KeyListenerApplier implements Registry<ClientResult, ClientResult> {
    private final String key;
    private final Dispatcher<? super ClientResult> listener;

    KeyListenerApplier(String key, Dispatcher<? super ClientResult> listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public ClientResult apply(ClientResult result) {
        // The listener is stored before the dispatch, so it already finds itself registered on the
        // result it receives.
        result.put(key, listener);
        listener.dispatch(result, Collections.singletonMap("key", key));
        return result;
    }
}
