/*
 * A LabelBinding over the given root view that adds nothing to its base.
 */
package app.core;

import android.view.View;

public final class PurchaseBinding extends LabelBinding {
    public PurchaseBinding(View root) {
        super(root);
    }
}
