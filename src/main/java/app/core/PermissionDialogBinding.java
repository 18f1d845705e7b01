/*
 * Binding over a root view that adds nothing to LabelBinding.
 */
package app.core;

import android.view.View;

public final class PermissionDialogBinding extends LabelBinding {
    public PermissionDialogBinding(View root) {
        super(root);
    }
}
