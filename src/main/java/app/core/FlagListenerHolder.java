/*
 * Lazily starts one fetch from the ResultClient and chains listeners onto its result. Each added
 * listener becomes a transform on SharedExecutors.INSTANCE applied to the current flow. Listeners
 * therefore run in the order they were added, after the fetch and all earlier listeners complete.
 */
package app.core;

public final class FlagListenerHolder {
    FutureValue<ClientResult> flow;
    private ResultClient source;

    FlagListenerHolder(ResultClient client) {
        this.source = client;
    }

    final void ensureSubscribed() {
        // Only the first call fetches; later calls reuse the pending value held in flow.
        if (this.flow == null) {
            SettableFutureValue pendingResult = new SettableFutureValue();
            this.flow = pendingResult;
            this.source.fetch().addListeners(pendingResult::set, new FailureForwarder(pendingResult));
        }
    }

    public final void addListener(String key, Dispatcher<? super ClientResult> listener) {
        ensureSubscribed();
        // Replacing flow with the transformed future makes the next listener wait for this one.
        this.flow = FutureChains.transform(this.flow, new KeyListenerApplier(key, listener), SharedExecutors.INSTANCE);
    }

    public final void addFilteredListener(String key, Dispatcher<? super ClientResult> listener) {
        ensureSubscribed();
        this.flow = FutureChains.transform(this.flow, new KeyValueApplier(key, listener), SharedExecutors.INSTANCE);
    }
}
