package app.core;

/** Converter for values of type T. */
interface Converter<T> {
}
