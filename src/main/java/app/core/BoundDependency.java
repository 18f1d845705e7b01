/*
 * Holds a Dependency together with the Android Context it was bound to, both fixed at
 * construction.
 */
package app.core;

import android.content.Context;

public final class BoundDependency {
    final Dependency dependency;
    final Context context;

    public BoundDependency(Dependency dependency, Context context) {
        this.dependency = dependency;
        this.context = context;
    }
}
