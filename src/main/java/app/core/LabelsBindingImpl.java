/*
 * Binds the timer dialog's title: setting the view model stores the LabelSet and requests a
 * rebind, and executeBindings copies its timer text into the title view.
 */
package app.core;

import android.view.View;

import com.sweettangerine.oof.R;

/** The timer dialog's binding: its title shows the timer label. */
public final class LabelsBindingImpl extends LabelsBinding {
    public LabelsBindingImpl(View root) {
        // The checkbox and the list are looked up by id and handed to the base binding.
        super(null, root, 0, root.findViewById(R.id.timerBackgroundCheckbox), root.findViewById(R.id.timer_list));
    }

    @Override
    public void setViewModel(LabelSet labelSet) {
        viewModel = labelSet;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
        if (viewModel != null) TextBindingAdapter.setText(getRoot().findViewById(R.id.timer_title), viewModel.timer);
    }
}
