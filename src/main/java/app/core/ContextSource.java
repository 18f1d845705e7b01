/*
 * Contract for anything that can supply a context on demand through get.
 */
package app.core;

import android.content.Context;

public interface ContextSource {
    Context get();
}
