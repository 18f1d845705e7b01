/*
 * Inflates a progress bar and listens for local "progress" broadcasts while its view exists,
 * setting the bar from each intent's progress_int extra. The receiver is registered in
 * onCreateView and unregistered in onDestroyView, so it never outlives the bar it writes to.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sweettangerine.oof.R;

/** Shows the extraction progress sent in "progress" broadcasts. */
public final class ProgressFragment extends BaseFragment {
    private ProgressBar progressBar;

    private final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the extra is missing the bar keeps its current value, so such a broadcast changes
            // nothing.
            progressBar.setProgress(intent.getIntExtra("progress_int", progressBar.getProgress()));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress, container, false);
        progressBar = view.findViewById(R.id.extraction_progress);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(progressReceiver, new IntentFilter("progress"));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the parent's teardown, so no broadcast reaches a view that is being
        // destroyed.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(progressReceiver);
        super.onDestroyView();
    }
}
