/*
 * Hands a fixed Context to each builder passed in, by way of its setContext method.
 */
package app.core;

import android.content.Context;

final class ContextConsumer implements ObjectConsumer {
    private final Context context;

    ContextConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object builder) {
        ((ContextReceiver) builder).setContext(context);
    }
}
