/*
 * Runnable that calls the given remote callback with 1 when run; a null callback does nothing, and
 * a RemoteException is logged instead of thrown.
 */
package app.core;

import android.os.RemoteException;

import QSwejo.RemoteCallback;

final class RemoteCallRunnable implements Runnable
{
  private final RemoteCallback callback;

  RemoteCallRunnable(RemoteCallback callback)
  {
    this.callback = callback;
  }

  public final void run()
  {
    if(callback != null)
    {
      try
      {
        callback.call(1);
      }
      catch(RemoteException e)
      {
        RemoteLog.error(
          "#007 Could not call remote method.", e
        );
      }
    }
  }
}
