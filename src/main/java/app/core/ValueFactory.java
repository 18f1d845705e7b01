/*
 * create ignores the context by default and returns get(), and implementers may override it.
 */
package app.core;

import android.content.Context;

/**
 * Makes a value; create(Context) is for callers that hold a context the value may need.
 */
public interface ValueFactory<T> {
    T get();

    default T create(Context context) {
        return get();
    }
}
