/*
 * Data-binding base class that exposes the checkbox and list view of an inflated layout.
 * Subclasses decide how a LabelSet view model is applied to them through setViewModel.
 */
package app.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelsBinding extends ViewDataBinding {
    // Field
    //======
    protected LabelSet viewModel;

    // UI
    //===
    public final CheckBox checkBox;
    public final ListView listView;

    // ---Constructor---
    protected LabelsBinding(Object component, View view, int localFieldCount, CheckBox checkBox, ListView listView) {
        super(component, view, 0);

        this.checkBox = checkBox;
        this.listView = listView;
    }

    public abstract void setViewModel(LabelSet labelSet);

}
