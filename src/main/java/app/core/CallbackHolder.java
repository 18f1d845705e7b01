/*
 * Holds one process-wide callback in an atomic reference, set publicly and read only within the
 * package, beside a package-visible ready flag that starts false.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackHolder {
  static final AtomicBoolean ready = new AtomicBoolean();
  private static final AtomicReference<Callback> callback = new AtomicReference<>();

  /**
   * Returns null until a non-null callback has been set.
   */
  static Callback getCallback() {
    return callback.get();
  }

  public static void setCallback(Callback callback) {
    CallbackHolder.callback.set(callback);
  }
}
