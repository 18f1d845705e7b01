/*
 * Immutable pair of a Dependency and the Context it was built with.
 */
package app.core;

import android.content.Context;

public final class AdInfo {
    final Dependency dependency;
    final Context context;

    public AdInfo(Dependency dependency, Context context) {
        this.dependency = dependency;
        this.context = context;
    }
}
