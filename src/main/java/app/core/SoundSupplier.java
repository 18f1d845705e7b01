/*
 * Exposes the Uri to play, plus a nested Provider that hands out suppliers.
 */
package app.core;

import android.net.Uri;

/** Gives a player the sound to play. */
public interface SoundSupplier {
    Uri getUri();

    interface Provider {
        SoundSupplier get();
    }
}
