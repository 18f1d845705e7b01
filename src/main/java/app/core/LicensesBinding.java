/*
 * A LabelBinding with nothing added; tagged label views are filled the same way.
 */
package app.core;

import android.view.View;

public final class LicensesBinding extends LabelBinding {
    public LicensesBinding(View root) {
        super(root);
    }
}
