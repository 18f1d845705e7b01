/*
 * Binding over a root view that adds nothing to LabelBinding.
 */
package app.core;

import android.view.View;

public final class PlaybackBinding extends LabelBinding {
    public PlaybackBinding(View root) {
        super(root);
    }
}
