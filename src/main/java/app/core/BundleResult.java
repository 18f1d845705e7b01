/*
 * Task that nests its stored Bundle inside the Bundle it is given, replacing any earlier entry
 * under the same key.
 */
package app.core;

import android.os.Bundle;

/** Puts the read preferences into the signal Bundle under "shared_pref". */
final class BundleResult implements Task<Bundle> {
    final Bundle bundle;

    BundleResult(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void applyTo(Bundle builder) {
        builder.putBundle("shared_pref", bundle);
    }
}
