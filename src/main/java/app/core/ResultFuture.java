/*
 * A plain Future subtype that adds no methods of its own.
 */
package app.core;

import java.util.concurrent.Future;

public interface ResultFuture<T> extends Future<T> {
}
