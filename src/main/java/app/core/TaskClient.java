/*
 * One-method contract that pairs a request task with its result wrapper.
 */
package app.core;

import java.util.concurrent.Future;

/** Runs a request task and reports to the wrapper; the future gives its result. */
public interface TaskClient {
    Future<?> execute(RequestTask task, ResultWrapper callback);
}
