/*
 * Runnable that passes its two stored ints to the host's size callback as a size change, doing
 * nothing if no callback is set when it runs.
 */
package app.core;

final class PairedCallbackTask implements Runnable {
   private final SizeHolder host;
   private final int firstArg;
   private final int secondArg;

   PairedCallbackTask(SizeHolder host, int firstArg, int secondArg) {
      this.host = host;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   @Override
   public final void run() {
      if (this.host.callback != null) {
         this.host.callback.onSizeChanged(this.firstArg, this.secondArg);
      }

   }
}
