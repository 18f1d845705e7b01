package app.core;

import android.os.RemoteException;

import QSwejo.EQ7gTDfs0c;

final class RemoteCallRunnable implements Runnable
{
  private final EQ7gTDfs0c callback;

  RemoteCallRunnable(EQ7gTDfs0c callback)
  {
    this.callback = callback;
  }

  public final void run()
  {
    if(callback != null)
    {
      try
      {
        callback.dfDiO(1);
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
