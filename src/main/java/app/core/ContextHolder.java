/*
 * Carries a context with an optional entry set and key. As a ContextSource it hands out the
 * application context rather than the held one.
 */
package app.core;

import android.content.Context;

import java.util.Set;

public final class ContextHolder implements ContextSource {
    final Context context;
    final Set<Object> entries;
    final Key key;

    public ContextHolder(Context context) {
        // The entries and key stay null for a holder built from a context alone.
        this(context, null, null);
    }

    public ContextHolder(Context context, Set<Object> entries, Key key) {
        this.context = context;
        this.entries = entries;
        this.key = key;
    }

    // The application's context, which outlives the one held.
    @Override
    public Context get() {
        return context.getApplicationContext();
    }
}
