/*
 * Inflates a layout and wraps its root in the binding class matched to the layout id by a chain of
 * comparisons. An id with no match throws. The caller picks T, and the cast is unchecked, so a
 * mismatched T fails only where the result is assigned.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sweettangerine.oof.R;

/** Inflates a layout and creates the binding class that belongs to it. */
public final class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        // Inflation runs before the id is checked, so with attach true the view is already added
        // to parent even when the id then throws.
        View root = inflater.inflate(layoutId, parent, attach);
        // Only this binding takes an extra null argument ahead of the root; every other binding is
        // built from the root alone.
        if (layoutId == R.layout.suxpjofgkwjbihngorphibhwo) return (T) new PremiumBindingImpl(null, root);
        if (layoutId == R.layout.gtzxkpmqcqykzuxlgrcgtjahuculm) return (T) new LabelsBindingImpl(root);
        if (layoutId == R.layout.sqooyfabmfhcxfrvxejuteitccgry) return (T) new PurchaseBinding(root);
        if (layoutId == R.layout.aopksoozqkpzcskaajzmmx) return (T) new RateDialogBinding(root);
        if (layoutId == R.layout.gqxewqyzivgyfoepuznqtxsgr) return (T) new PlaybackBinding(root);
        if (layoutId == R.layout.vlqazrlbjcclgipdipjhcjwdlppu) return (T) new LicensesBinding(root);
        if (layoutId == R.layout.uobsuvijympihjifwyhlzzuap) return (T) new PermissionDialogBinding(root);
        if (layoutId == R.layout.kusbxtdbnhtvsnitjpvhlagkytsu) return (T) new FragmentBinding(root);
        throw new IllegalArgumentException("no binding for layout " + layoutId);
    }
}
