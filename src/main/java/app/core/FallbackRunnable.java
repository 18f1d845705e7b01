package app.core;

import android.os.RemoteException;

final class FallbackRunnable implements Runnable {
  private final RemoteServiceClient client;
  private final Runnable call;

  FallbackRunnable(RemoteServiceClient client, Runnable call) {
    this.client = client;
    this.call = call;
  }

  @Override
  public final void run() {
    try {
      // Run locally when the remote side does not accept the call
      if (!client.service.dispatch(RemoteObjects.wrap(call))) {
        call.run();
      }
    } catch (RemoteException e) {
      call.run();
    }
  }
}
