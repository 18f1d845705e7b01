/*
 * Runnable that reports failed-to-load code 1 to the holder's listener if one is set; a
 * RemoteException from that call is logged, not rethrown.
 */
package app.core;

import android.os.RemoteException;

final class FailedToLoadNotifier implements Runnable {
   private final AdHolder holder;

   FailedToLoadNotifier(AdHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void run() {
      if (this.holder.wrapper.listener != null) {
         try {
            this.holder.wrapper.listener.notifyFailedToLoad(1);
         } catch (RemoteException e) {
            AdLog.error("Could not notify onAdFailedToLoad event.", e);
         }
      }

   }
}
