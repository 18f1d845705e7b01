/*
 * Adds nothing to ProviderSource; it only gives it another type name.
 */
package app.core;

public interface ValueProvider<T> extends ProviderSource<T> {
}
