/*
 * A LabelBinding over the given root view that adds nothing to its base.
 */
package app.core;

import android.view.View;

public final class RateDialogBinding extends LabelBinding {
    public RateDialogBinding(View root) {
        super(root);
    }
}
