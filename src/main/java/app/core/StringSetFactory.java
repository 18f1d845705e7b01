/*
 * Factory whose get() wraps the delegate's current set in a new StringSetValue on each call.
 * createFromSet does the same wrapping without a factory instance.
 */
package app.core;

import java.util.Set;

public final class StringSetFactory implements SourceFactory {
    private final ProviderSource<Set<String>> delegate;

    private StringSetFactory(ProviderSource<Set<String>> provider) {
        this.delegate = provider;
    }

    public static StringSetFactory create(ProviderSource<Set<String>> delegate) {
        return new StringSetFactory(delegate);
    }

    public static StringSetValue createFromSet(Set<String> input) {
        return new StringSetValue(input);
    }

    @Override
    public final Object get() {
        // No caching: two calls can wrap different sets if the delegate changes.
        return createFromSet(this.delegate.get());
    }
}
