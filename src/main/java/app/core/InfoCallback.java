/*
 * Records a future's outcome on a shared RequestInfo, putting the value into response and the
 * failure into error.
 */
package app.core;

final class InfoCallback implements FutureCallbacks.Callback<Object> {
    private final RequestInfo info;

    InfoCallback(RequestInfo info) {
        this.info = info;
    }

    @Override
    public void onSuccess(Object result) {
        info.response = result;
    }

    @Override
    public void onFailure(Throwable failure) {
        info.error = failure;
    }
}
