/*
 * Carries one mutable Bundle of extras, created empty for each instance.
 */
package app.core;

import android.os.Bundle;

public final class InternalAdRequest {
    public final Bundle extras = new Bundle();
}
