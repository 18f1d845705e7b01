/*
 * Runnable that passes its PendingOperation to that operation's dispatcher when run, unless the
 * operation was cancelled first.
 */
package app.core;

final class DeferredDispatch implements Runnable {
  private final PendingOperation owner;

  DeferredDispatch(PendingOperation owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    if (!this.owner.cancelled) {
      this.owner.dispatcher.dispatch(this.owner);
    }
  }
}
