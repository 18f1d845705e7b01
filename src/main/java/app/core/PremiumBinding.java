/*
 * Data-binding base for a layout with two buttons and numbered text lines. The constructor
 * receives every view of the layout but keeps only the two buttons and eight line texts as fields.
 * The check, price, title, color, description and scroll views it is given are not stored.
 * Subclasses bind a LabelSet through setViewModel.
 */
package app.core;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PremiumBinding extends ViewDataBinding {
    /**
     * This class never assigns it; only subclasses can set it.
     */
    protected LabelSet labelSet;
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * The numbering has no fifth or sixth line field.
     */
    public final TextView firstLineText, secondLineText, thirdLineText, fourthLineText, seventhLineText, eighthLineText,
        ninthLineText, tenthLineText;

    /**
     * The parameter order differs from the field order, so callers must pass the views by position
     * exactly as listed.
     */
    protected PremiumBinding(Object component, View root, int localFieldCount, Button primaryButton, TextView check0,
                             TextView check1, TextView check10, TextView check2, TextView check4, TextView check5,
                             TextView check6, TextView check8, TextView check9, RelativeLayout customButtonColors,
                             TextView tenthLineText, LinearLayout descLayout, TextView price, TextView title,
                             Button secondaryButton, TextView firstLineText, TextView thirdLineText,
                             TextView fourthLineText, TextView eighthLineText, TextView ninthLineText,
                             TextView secondLineText, ScrollView scrollView, TextView seventhLineText) {
        // localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
        // observed local fields.
        super(component, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstLineText = firstLineText;
        this.secondLineText = secondLineText;
        this.thirdLineText = thirdLineText;
        this.fourthLineText = fourthLineText;
        this.seventhLineText = seventhLineText;
        this.eighthLineText = eighthLineText;
        this.ninthLineText = ninthLineText;
        this.tenthLineText = tenthLineText;
    }

    public abstract void setViewModel(LabelSet labels);
}
