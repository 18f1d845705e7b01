/*
 * Clock and handler factory abstraction; DEFAULT is a shared SystemTimeSource instance.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public interface TimeSource {
   TimeSource DEFAULT = new SystemTimeSource();

   TimeHandler createHandler(Looper looper, Handler.Callback callback);

   long millis();

   long nanos();
}
