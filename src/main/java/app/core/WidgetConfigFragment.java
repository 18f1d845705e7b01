/*
 * Configuration screen for one home-screen widget. onCreateView reads the widget id from the
 * launching intent, builds a pager with a sound tab when there is more than one track plus a
 * colour tab, and wires the apply button. Each selection holds an index that is -1 until chosen;
 * once all needed indices are set, configured becomes true and the button is restyled. applyWidget
 * then saves the sound URI and colour for the widget id, refreshes the widget, returns RESULT_OK
 * with the id and finishes.
 */
package app.core;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sweettangerine.oof.R;

import java.util.ArrayList;
import java.util.List;

import application.widget.MainActivity;
import application.widget.SoundWidgetProvider;

public final class WidgetConfigFragment extends BaseFragment {

    /**
     * Gate for applyWidget; set once the required selections exist and never cleared afterwards.
     */
    private boolean configured = false;
    /**
     * Replaced from the launching intent in onCreateView; the activity is finished when it stays
     * invalid.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    private MainActivity activity;
    private View rootView;
    private Button applyButton;
    private Resources resources;
    private SharedPreferences prefs;

    /**
     * Created only when there is more than one sound; null counts as satisfied in the readiness
     * checks.
     */
    private WidgetOptionData primarySelection = null;
    private WidgetSelection secondarySelection = null;

    /**
     * Filled from WidgetIdHelper.getIds() in onCreateView; with a single entry its URI is used
     * directly, with no sound tab.
     */
    public TrackInfo[] sounds;

    public WidgetConfigFragment(MainActivity activity) {
        this.activity = activity;
        // Read from a static field once, so that field must already be set when this fragment is
        // built.
        this.prefs = MainActivity.sharedPrefs;
    }

    /**
     * Both dialog callbacks ignore their arguments and simply finish the activity.
     */
    private void closeOnCancel(DialogInterface unused) {
        this.activity.finish();
    }

    private void closeOnOk(DialogInterface unused, int which) {
        this.activity.finish();
    }

    /**
     * The sound comes from the primary tab's chosen option when there are several tabs, otherwise
     * from the only track; the colour always comes from the secondary tab. For example, primary
     * index 2 and secondary index 0 save options[2].uri and colors[0] under appWidgetId.
     */
    private void applyWidget(boolean multitabEnabled, View view) {
        String selectedSoundUri;
        String selectedColor;
        // Until configured is set, nothing is saved or returned; the user only sees a toast.
        if (!this.configured) {
            Toast.makeText(this.activity.getBaseContext(), LabelProvider.get().notConfiguredToast, Toast.LENGTH_LONG).show();
            return;
        }
        // only consider selected sound if multiple tabs enabled (otherwise there's only one tab)
        selectedSoundUri = multitabEnabled
                ? this.primarySelection.options[this.primarySelection.index].uri
                : this.sounds[0].uri;

        selectedColor = this.secondarySelection.colors[this.secondarySelection.index];

        // Save the selected options
        SoundWidgetProvider.saveSoundSettings(this.activity.getBaseContext(),
                appWidgetId, selectedSoundUri, selectedColor);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(
                this.activity.getBaseContext());

        // Update the widget
        SoundWidgetProvider.updateWidget(this.activity.getBaseContext(),
                appWidgetManager, appWidgetId);

        // Return the widget ID as the activity result
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        this.activity.setResult(Activity.RESULT_OK, resultValue);

        this.activity.finish();
    }

    /**
     * Builds the view and its initial state: tab count from the number of sounds, bound layout,
     * tabs and icons, widget id, apply button, and configured if selections already exist. The
     * same root view is returned on every path.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.resources = this.getActivity().getResources();
        this.activity.getApplicationContext();
        // For example three sounds give two tabs, while one sound gives only the colour tab.
        boolean multipleTabs = (this.sounds = WidgetIdHelper.getIds()).length > 1;
        if (multipleTabs) {
            this.primarySelection = new WidgetOptionData(this);
        }
        this.secondarySelection = new WidgetSelection(this);

        LabelSet labels = LabelProvider.get();

        FragmentBinding binding = DataBindingUtil.inflate(this.getLayoutInflater(),
                R.layout.kusbxtdbnhtvsnitjpvhlagkytsu, null, false);
        binding.setLabels(labels);

        this.rootView = binding.getRoot();

        TabLayout tabs = this.rootView.findViewById(R.id.tabs);

        // When the primary colour resolves to the same value as black, the tab indicator and both
        // tab text states are set to white.
        if (this.getActivity().getResources().getColor(R.color.colorPrimary)
                == this.getActivity().getResources().getColor(R.color.black)) {
            int tabColor = Color.parseColor("#FFFFFF");
            tabs.setSelectedTabIndicatorColor(tabColor);
            tabs.setTabTextColors(tabColor, tabColor);
        }

        ViewPager viewPager = this.rootView.findViewById(R.id.viewpager);
        WidgetConfigFragment.TabAdapter adapter = new WidgetConfigFragment.TabAdapter(this.getChildFragmentManager());
        // Pages are added in order, sound first when present, so the colour tab sits at index 1
        // with two tabs and at index 0 with one.
        if (multipleTabs) {
            adapter.addFragment(this.primarySelection, LabelProvider.get().primaryTabTitle);
        }
        this.secondarySelection = new WidgetSelection(this);
        adapter.addFragment(this.secondarySelection, LabelProvider.get().secondaryTabTitle);

        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);

        Drawable icon = ContextCompat.getDrawable(this.activity.getBaseContext(),
                R.drawable.xxevuqvdrwpfyfkpmfuntbv);

        TabLayout.Tab tab;
        if (multipleTabs) {
            tab = tabs.getTabAt(0);
            // A tab not attached to a TabLayout has no context to load its icon from, so this
            // throws instead.
            if (tab.parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            tab.setIcon(ContextCompat.getDrawable(tab.parent.getContext(),
                    R.drawable.xsrmbpndcjozqnqzbkrczjttm));
            tab = tabs.getTabAt(1);
        }
        else {
            tab = tabs.getTabAt(0);
        }

        // The shared icon always lands on the colour tab, whichever index it has.
        tab.setIcon(icon);

        Intent intent = this.activity.getIntent();
        Bundle extras = intent.getExtras();

        if (extras != null) {
            this.appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // finish() does not end this method; the view is still built and returned.
        if (this.appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            this.activity.finish();
        }

        this.applyButton = this.rootView.findViewById(R.id.apply_button);

        // The lambda captures multipleTabs so applyWidget knows whether a sound tab exists.
        this.applyButton.setOnClickListener(view -> this.applyWidget(multipleTabs, view));

        // A missing "removedAds" preference counts as false.
        if (!this.prefs.getBoolean("removedAds", false)) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
            Drawable removeAdsIcon = ContextCompat.getDrawable(this.activity.getBaseContext(),
                    R.drawable.eepwlpsckfaxpwlgovotqptuq);
            DrawableUtils.prepare(removeAdsIcon);

            alert.setTitle(LabelProvider.get().removeAdsTitle)
                    .setMessage(LabelProvider.get().removeAdsMessage)
                    .setPositiveButton(LabelProvider.get().okButtonText,
                            (dialog, which) -> this.closeOnOk(dialog, which))
                    .setIcon(removeAdsIcon)
                    .create()
                    .setOnCancelListener(dialog -> this.closeOnCancel(dialog));
        }

        if (multipleTabs) {
            // Readiness rule shared with updateApplyButtonState: primary absent or chosen, and
            // secondary chosen; it restyles the button and sets configured once.
            if (((this.primarySelection == null) || (this.primarySelection.index != -1))
                    && (this.secondarySelection != null)
                    && (this.secondarySelection.index != -1)) {
                if (!this.configured) {
                    this.applyButton.setTextColor(ContextCompat.getColor(this.activity.getBaseContext(), R.color.white));
                    this.applyButton.setBackgroundColor(ContextCompat.getColor(this.activity.getBaseContext(), R.color.widget_selected_background));
                    this.configured = true;
                    return this.rootView;
                }
            }
        }

        if (!multipleTabs && this.secondarySelection != null && this.secondarySelection.index != -1 && !this.configured) {
            this.applyButton.setTextColor(ContextCompat.getColor(this.activity.getBaseContext(), R.color.white));
            this.applyButton.setBackgroundColor(ContextCompat.getColor(this.activity.getBaseContext(), R.color.widget_selected_background));
            this.configured = true;
        }

        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        // Broadcasts a "release_sound" action before the fragment's own teardown.
        Intent releaseIntent = new Intent("release_sound");
        this.activity.sendBroadcast(releaseIntent);
        super.onDestroy();
    }

    /**
     * For example, primary index 1 and secondary index 3 with configured false restyle the button
     * and set configured, while any -1 leaves things unchanged; once configured, later calls do
     * nothing.
     */
    public final void updateApplyButtonState() {
        if (((this.primarySelection == null) ||
                this.primarySelection.index != -1) &&
                (this.secondarySelection != null) &&
                (this.secondarySelection.index != -1) &&
                !this.configured) {
            this.applyButton.setTextColor(ContextCompat.getColor(this.activity.getBaseContext(), R.color.white));
            this.applyButton.setBackgroundColor(ContextCompat.getColor(this.activity.getBaseContext(), R.color.widget_selected_background));
            this.configured = true;
        }
    }

    /**
     * Backed by two parallel lists that addFragment appends to together, so one position gives
     * both a page and its title; only the visible page is moved to the resumed state.
     */
    final class TabAdapter extends FragmentPagerAdapter {
        private final List<BaseFragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();

        TabAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        @Override
        public final BaseFragment getItem(int pos) {
            return this.fragments.get(pos);
        }

        final void addFragment(BaseFragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public final CharSequence getPageTitle(int pos) {
            return this.titles.get(pos);
        }
    }
}
