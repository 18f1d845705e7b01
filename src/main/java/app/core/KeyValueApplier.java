package app.core;

final class KeyValueApplier implements Registry {
  private final String key;
  private final Dispatcher dispatcher;

  KeyValueApplier(String string, Dispatcher dispatcher) {
    this.key = string;
    this.dispatcher = dispatcher;
  }

  /**
   * Puts the stored key and dispatcher into the target and returns that same target. The object
   * must be a KeyValueTarget.
   */
  @Override
  public final Object apply(Object object) {
    String string = this.key;
    Dispatcher dispatcher = this.dispatcher;
    KeyValueTarget target = (KeyValueTarget)object;
    target.put(string, dispatcher);
    return target;
  }
}
