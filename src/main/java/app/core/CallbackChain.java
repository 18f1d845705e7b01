/*
 * Links joined through next forward dispatch and notification calls: each call walks to the last
 * link and acts on that link's host and its atomically held listener, result handler or delegate.
 * copyOf makes a new head that shares the source's host and forwards to the source.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackChain implements ChainDelegate, ChainCallback, ChainLink {

  final AtomicReference<ChainListener> listenerRef = new AtomicReference<>();

  private final ChainHost host;

    private final AtomicReference<ResultHandler> resultRef = new AtomicReference<>();

  final AtomicReference<ChainDelegate> delegateRef = new AtomicReference<>();

  CallbackChain next = null;

  public CallbackChain(ChainHost host) {
      this.host = host;
    }

    public static CallbackChain copyOf(CallbackChain source) {
        CallbackChain copy = new CallbackChain(source.host);
        // The copy's next is source, so its calls reach source's last link.
        copy.setNext(source);
        return copy;
    }

  @Override
  public final void dispatchComplete() {

      // Calls are always handled by the last link of the chain.
      CallbackChain last = this;
      while (last.next!=null){
          last = last.next;
      }
      AtomicRefs.apply(last.delegateRef, ChainDelegate::dispatchComplete);
  }

  @Override
  public final void dispatchValue(int trigger) {
      CallbackChain last = this;
      while (last.next!=null){
          last = last.next;
      }
     AtomicRefs.apply(last.listenerRef, new ValueDispatcher(trigger));
  }


  public final void setResult(ResultHandler value) {

     // notifyHost reads only the last link's handler, so a handler set on a link that has a next
     // goes unused.
     resultRef.set(value);
  }

  @Override
  public final
  void setNext(ChainLink link) {

    // Any ChainLink that is not a CallbackChain fails this cast with ClassCastException.
    this.next = (CallbackChain) link;
  }


  public final void notifyHost() {
      CallbackChain last = this;
      while (last.next!=null){
          last = last.next;
      }

      last.host.onNotified();

        AtomicRefs.apply(last.resultRef, ResultHandler::onResult);

  }
}
