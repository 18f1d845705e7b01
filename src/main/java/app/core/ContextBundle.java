/*
 * Carries two Contexts, the given one and an app one, as an immutable ContextResult.
 */
package app.core;

import android.content.Context;

public final class ContextBundle implements ContextResult {
    final Context context;
    final Context appContext;

    public ContextBundle(Context context, Context appContext) {
        this.context = context;
        this.appContext = appContext;
    }
}
