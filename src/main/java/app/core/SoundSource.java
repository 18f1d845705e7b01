/*
 * Immutable holder of one Uri, read through its public final field.
 */
package app.core;

import android.net.Uri;

public final class SoundSource {
    public final Uri uri;

    public SoundSource(Uri uri) {
        this.uri = uri;
    }
}
