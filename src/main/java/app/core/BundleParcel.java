/*
 * Wraps the Bundle read back by BundleParcelCreator, which may be null.
 */
package app.core;

import android.os.Bundle;

public final class BundleParcel {
    final Bundle bundle;

    BundleParcel(Bundle bundle) {
        this.bundle = bundle;
    }
}
