/*
 * When applied, stores the dispatcher under the fixed key in the given KeyValueTarget and returns
 * that same target, so further steps can keep working on it.
 */
package app.core;

final class KeyValueApplier implements Registry {
  private final String key;
  private final Dispatcher dispatcher;

  KeyValueApplier(String key, Dispatcher dispatcher) {
    this.key = key;
    this.dispatcher = dispatcher;
  }

  @Override
  public final Object apply(Object object) {
    KeyValueTarget target = (KeyValueTarget)object;
    target.put(key, dispatcher);
    return target;
  }
}
