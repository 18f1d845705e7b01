/*
 * Contract for objects that are handed a context after they are built.
 */
package app.core;

import android.content.Context;

public interface ContextReceiver {
    void setContext(Context context);
}
