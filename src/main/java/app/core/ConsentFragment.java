/*
 * Inflates a fixed layout into its container without attaching it, leaving the fragment manager to
 * add the view.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sweettangerine.oof.R;

/** The offline screen shown until connectivity returns. */
public final class ConsentFragment extends BaseFragment {
    /** When set, popping this screen also checks that the activity is not destroyed. */
    public static boolean legacyApi;
    private final HostContext host;

    public ConsentFragment(HostContext host) {
        this.host = host;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container only supplies layout params; attaching here
        // would add the view a second time.
        return inflater.inflate(R.layout.fragment_consent, container, false);
    }
}
