package app.core;

public interface FutureValue<T> {
}
