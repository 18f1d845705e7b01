/*
 * One-method contract that loads a value from a context and a factory.
 */
package app.core;

import android.content.Context;

public interface ValueSource<T> {
    T load(Context context, ValueFactory<T> factory);
}
