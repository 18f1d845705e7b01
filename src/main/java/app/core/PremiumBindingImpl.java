/*
 * Data-binding class for the premium screen. It maps the layout's views into a 27-slot array and
 * keeps a dirty-bit word under the instance lock. setViewModel and invalidateAll set bits and
 * request a rebind. executeBindings takes and clears the bits in one locked step, then copies
 * twelve strings from the bound LabelSet into the matching text views and buttons, but only when
 * bit 1 or bit 2 was set.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sweettangerine.oof.R;

public final class PremiumBindingImpl extends PremiumBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps resource IDs to fixed slots 13–26. Slots 0–12 hold the root and the twelve text
     * targets, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final TextView subtitleText;
    private final TextView descriptionText;

    static {
        sViewsWithIds.put(R.id.premium_title, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.premium_desc_layout, 15);
        sViewsWithIds.put(R.id.check_0, 16);
        sViewsWithIds.put(R.id.check_1, 17);
        sViewsWithIds.put(R.id.check_2, 18);
        sViewsWithIds.put(R.id.check_4, 19);
        sViewsWithIds.put(R.id.check_5, 20);
        sViewsWithIds.put(R.id.check_6, 21);
        sViewsWithIds.put(R.id.custom_button_colors_layout, 22);
        sViewsWithIds.put(R.id.check_8, 23);
        sViewsWithIds.put(R.id.check_9, 24);
        sViewsWithIds.put(R.id.check_10, 25);
        sViewsWithIds.put(R.id.premiumPrice, 26);
    }

    public PremiumBindingImpl(BindingComponent component, View view) {
        // 27 is the slot count: thirteen bound views plus the fourteen ID-mapped ones.
        this(component, view, mapBindings(component, view, 27, includedLayouts, sViewsWithIds));
    }

    private PremiumBindingImpl(BindingComponent component, View view, Object[] views) {
        // Each slot is cast to the view type the superclass expects in that position, so the slot
        // numbers here must match the map above.
        super(component, view, 0, (Button) views[11], (TextView) views[16], (TextView) views[17], (TextView) views[25], (TextView) views[18], (TextView) views[19], (TextView) views[20], (TextView) views[21], (TextView) views[23], (TextView) views[24], (RelativeLayout) views[22], (TextView) views[10], (LinearLayout) views[15], (TextView) views[26], (TextView) views[13],
                (Button) views[12], (TextView) views[1], (TextView) views[3], (TextView) views[4], (TextView) views[8], (TextView) views[9], (TextView) views[2], (ScrollView) views[14], (TextView) views[7]);
        this.mDirtyFlags = -1;
        this.primaryButton.setTag(null);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) views[5];
        this.subtitleText.setTag(null);
        this.descriptionText = (TextView) views[6];
        this.descriptionText.setTag(null);
        this.tenthLineText.setTag(null);
        this.secondaryButton.setTag(null);
        this.firstLineText.setTag(null);
        this.thirdLineText.setTag(null);
        this.fourthLineText.setTag(null);
        this.eighthLineText.setTag(null);
        this.ninthLineText.setTag(null);
        this.secondLineText.setTag(null);
        this.seventhLineText.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the -1 set above with 2 and requests the first rebind. The first
        // executeBindings therefore writes all twelve views even before a LabelSet arrives,
        // passing null for each.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed; executeBindings resets the word to zero.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(LabelSet labels) {
        this.labelSet = labels;
        synchronized (this) {
            // Bit 1 marks a new LabelSet. It is ORed in, so a pending bit 2 from invalidateAll
            // survives.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is replaced by 2. Both bits are in
            // the mask 3 tested by executeBindings, so the next pass still writes every text.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String ninthLine;
        String description;
        String secondaryButtonLabel;
        String eighthLine;
        String seventhLine;
        String subtitle;
        String fourthLine;
        String secondLine;
        String firstLine;
        String thirdLine;
        String primaryButtonLabel;
        String tenthLine;
        synchronized (this) {
            // Reading and zeroing in one locked step means a setViewModel arriving during the
            // writes below sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LabelSet labels = this.labelSet;
        // Example: after setViewModel on a fresh binding the word is 2|1 = 3. With a non-null
        // LabelSet all twelve strings are copied; with a null LabelSet each stays null.
        if ((dirtyFlags & 3) == 0 || labels == null) {
            tenthLine = null;
            primaryButtonLabel = null;
            thirdLine = null;
            firstLine = null;
            secondLine = null;
            fourthLine = null;
            subtitle = null;
            seventhLine = null;
            eighthLine = null;
            secondaryButtonLabel = null;
            description = null;
            ninthLine = null;
        } else {
            tenthLine = labels.tenthLine;
            primaryButtonLabel = labels.primaryButtonLabel;
            thirdLine = labels.thirdLine;
            firstLine = labels.firstLine;
            secondLine = labels.secondLine;
            fourthLine = labels.fourthLine;
            subtitle = labels.subtitle;
            seventhLine = labels.seventhLine;
            eighthLine = labels.eighthLine;
            secondaryButtonLabel = labels.secondaryButtonLabel;
            description = labels.description;
            ninthLine = labels.ninthLine;
        }
        // When no bit in mask 3 is set, no view is touched, so a second executeBindings right
        // after the first does nothing.
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.primaryButton, primaryButtonLabel);
            TextBindingAdapter.setText(this.subtitleText, subtitle);
            TextBindingAdapter.setText(this.descriptionText, description);
            TextBindingAdapter.setText(this.tenthLineText, tenthLine);
            TextBindingAdapter.setText(this.secondaryButton, secondaryButtonLabel);
            TextBindingAdapter.setText(this.firstLineText, firstLine);
            TextBindingAdapter.setText(this.thirdLineText, thirdLine);
            TextBindingAdapter.setText(this.fourthLineText, fourthLine);
            TextBindingAdapter.setText(this.eighthLineText, eighthLine);
            TextBindingAdapter.setText(this.ninthLineText, ninthLine);
            TextBindingAdapter.setText(this.secondLineText, secondLine);
            TextBindingAdapter.setText(this.seventhLineText, seventhLine);
        }
    }
}
