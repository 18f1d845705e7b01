/*
 * Receives one CallbackResult of the matching type T.
 */
package app.core;

public interface CallbackResultListener<T> {
  void onResult(CallbackResult<T> result);
}
