/*
 * A LabelBinding subtype with nothing added, built from a root view alone.
 */
package app.core;

import android.view.View;

public final class FragmentBinding extends LabelBinding {
    public FragmentBinding(View root) {
        super(root);
    }
}
