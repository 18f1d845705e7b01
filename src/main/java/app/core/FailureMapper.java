/*
 * Turns a failure into a null success: it reports the failure to the error handler and returns an
 * already-completed future.
 */
package app.core;

final class FailureMapper implements AsyncFunction {
    private final ErrorHandler errorHandler;

    FailureMapper(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final ListenableFuture apply(Object failure) {
        errorHandler.handle((Throwable) failure);
        return Futures.completed(null);
    }
}
