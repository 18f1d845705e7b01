package app.core;

public interface ResultCallback2<T> {
  void onResult(CallbackResult<T> result);
}
