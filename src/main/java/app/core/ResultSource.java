/*
 * Holds a context and key in final fields; ResultCallable builds one per call.
 */
package app.core;

import android.content.Context;

public final class ResultSource {
    public final Context context;
    public final String key;

    public ResultSource(Context context, String key) {
        this.context = context;
        this.key = key;
    }
}
