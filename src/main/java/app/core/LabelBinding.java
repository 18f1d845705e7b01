/*
 * A data binding that fills labels by walking the view tree: setting the labels requests a rebind,
 * and executeBindings recurses from the root, giving each tagged TextView the text of the named
 * LabelSet field through reflection.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A binding whose layout marks label views with the tag "label:field"; each gets the text of that
 * LabelSet field.
 */
public class LabelBinding extends ViewDataBinding {
    private LabelSet labels;

    public LabelBinding(View root) {
        super(null, root, 0);
    }

    public void setLabels(LabelSet labels) {
        this.labels = labels;
        requestRebind();
    }

    public void setViewModel(LabelSet labels) {
        setLabels(labels);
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
        // Nothing is bound until labels is set.
        if (labels != null) bind(getRoot());
    }

    private void bind(View view) {
        Object tag = view.getTag();
        if (view instanceof TextView && tag instanceof String && ((String) tag).startsWith("label:")) {
            try {
                // substring(6) drops the six-character prefix, so the tag "label:title" reads
                // LabelSet.title; a missing field throws IllegalStateException.
                TextBindingAdapter.setText((TextView) view, (String) LabelSet.class.getField(((String) tag).substring(6)).get(labels));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no label " + tag, e);
            }
        }
        if (view instanceof ViewGroup) {
            // The walk is depth-first, so every descendant is visited however deep it sits.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) bind(((ViewGroup) view).getChildAt(i));
        }
    }
}
