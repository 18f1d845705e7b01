package app.core;

import android.os.RemoteException;

final class FallbackRunnable implements Runnable {
  private final RemoteServiceClient impl;
  private final Runnable implRemote;

  FallbackRunnable(RemoteServiceClient lifecycleCallback, Runnable displayAdCall) {
    this.impl = lifecycleCallback;
    this.implRemote = displayAdCall;
  }

  @Override
  public final void run() {
    RemoteServiceClient lifecycleCallback = this.impl;
    Runnable displayAdCall = this.implRemote;
    try {
      // Run locally when the remote side does not accept the call
      if (!lifecycleCallback.service.dispatch(RemoteObjects.wrap(displayAdCall))) {
        displayAdCall.run();
      }
    } catch (RemoteException e) {
      displayAdCall.run();
    }
  }
}
