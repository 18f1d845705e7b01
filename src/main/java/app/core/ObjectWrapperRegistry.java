package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Registry for wrapping objects of known types into {@link ObjectWrapper} instances.
 */
public final class ObjectWrapperRegistry {
  /**
   * Wraps any object as itself. It is kept out of the map, so this class never calls its
   * getValueClass.
   */
  @SuppressWarnings("rawtypes")
  private static final ObjectWrapper.Factory fallbackWrapper =
      new ObjectWrapper.Factory() {
        @Override
        public ObjectWrapper create(Object object) {
          return new WrappedValue(object);
        }

        @Override
        public Class getValueClass() {
          throw new UnsupportedOperationException("Not implemented");
        }
      };

  /** Wrapper factories keyed by the class they handle. */
  @SuppressWarnings("rawtypes")
  private final Map<Class<?>, ObjectWrapper.Factory<?>> wrappers = new HashMap<>();

  public ObjectWrapperRegistry() {}

  /**
   * Synchronized together with register, so the scan below never sees the map change under it.
   */
  @SuppressWarnings("unchecked")
  public synchronized <T> ObjectWrapper<T> wrap(T object) {
    Checks.checkNotNull(object, "Argument must not be null");
    // An exact class match wins over any supertype match.
    ObjectWrapper.Factory<T> wrapper = (ObjectWrapper.Factory<T>) wrappers.get(object.getClass());
    // If it was not directly mapped, see if any registered factory can wrap it.
    if (wrapper == null) {
      // The scan follows HashMap order. When several registered classes are supertypes of the
      // object, which one wins is not defined.
      for (ObjectWrapper.Factory<?> registeredFactory : wrappers.values()) {
        if (registeredFactory.getValueClass().isAssignableFrom(object.getClass())) {
          wrapper = (ObjectWrapper.Factory<T>) registeredFactory;
          break;
        }
      }
    }
    ObjectWrapper.Factory<T> selectedWrapper =
        wrapper == null ? (ObjectWrapper.Factory<T>) fallbackWrapper : wrapper;

    return selectedWrapper.create(object);
  }

  public synchronized void register(ObjectWrapper.Factory<?> wrapper) {
    // A second factory for the same class replaces the first.
    wrappers.put(wrapper.getValueClass(), wrapper);
  }

  /** A wrapper that returns the value exactly as it was given. */
  static final class WrappedValue implements ObjectWrapper<Object> {
    private final Object value;

    WrappedValue(Object value) {
      this.value = value;
    }

    @Override
    public Object get() {
      return value;
    }

    @Override
    public void release() {
      // Do nothing.
    }
  }
}
