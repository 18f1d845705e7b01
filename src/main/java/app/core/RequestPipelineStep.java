/*
 * One step of a request chain. It stamps a status onto the incoming request info, then hands
 * loading to the loader held in the config.
 */
package app.core;

final class RequestPipelineStep implements AsyncFunction {
    private final LoaderConfig config;
    private final StatusResult signals;

    RequestPipelineStep(LoaderConfig config, StatusResult signals) {
        this.config = config;
        this.signals = signals;
    }

    @Override
    public final ListenableFuture apply(Object arg) {
        // The argument must be a RequestInfo, or the cast throws.
        RequestInfo info = (RequestInfo) arg;
        // Overwrites the status on the incoming object itself, so the caller's RequestInfo sees it
        // too.
        info.status = signals;
        RequestLoader loader = config.loader;
        InfoCallback callback = new InfoCallback(info);
        // The returned future is the loader's. It gets the fetcher's fetch method to retrieve
        // data, one callback tied to the loader and one tied to this request.
        return loader.load(info, loader.fetcher::fetch, new LoaderCallback(loader), callback);
    }
}
