/*
 * Sets up app-wide state before the screen is built, then shows either a progress screen or the
 * widget configuration screen depending on whether the bundled assets are already extracted.
 * attachBaseContext loads the "prefs" store into a static field, applies the saved locale, and
 * sets the storage base path. onCreate reads that field to pick a theme, then adds one of the two
 * fragments. A local "progress" broadcast whose progress_finished extra is true swaps the progress
 * fragment for the configuration fragment. The receiver is registered in onCreate and unregistered
 * in onDestroy, and SoundWidgetProvider reads the same static preferences when it is set.
 */
package application.widget;

import app.core.DebugMode;
import app.core.AppStorage;
import app.core.AssetZipExtractor;
import app.core.BaseActivity;
import app.core.ProgressFragment;
import androidx.fragment.app.FragmentTransaction;
import app.core.AppInitializer;
import app.core.LabelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.core.DialogThemes;
import app.core.WidgetConfigFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.sweettangerine.oof.R;

import java.util.Locale;

/**
 * Hosts one fragment in widget_frame_layout. It shows ProgressFragment until the assets are
 * extracted, then WidgetConfigFragment.
 */
public class MainActivity extends BaseActivity {
    /**
     * Set in attachBaseContext, which runs before onCreate, so onCreate can read it without a null
     * check.
     */
    public static SharedPreferences sharedPrefs;
    /**
     * Intents on the "progress" action that lack progress_finished, or carry false, are ignored.
     */
    private final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("progress_finished", false)) {
                WidgetConfigFragment fragment = new WidgetConfigFragment(MainActivity.this);
                final FragmentTransaction transaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                // replace rather than add, so the progress fragment in the frame is removed
                // instead of left underneath.
                transaction.replace(R.id.widget_frame_layout, fragment);
                // The run can end while this screen is in the background, after its state is saved.
                transaction.commitAllowingStateLoss();
            }
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // Loaded first because the locale lookup on the next lines and the theme lookup in
        // onCreate both read it.
        sharedPrefs = newBase.getSharedPreferences("prefs", MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Without a saved "locale", the device's current language code (for example "en") is
            // used.
            newBase = LabelProvider.wrapContext(sharedPrefs.getString("locale", Locale.getDefault().getLanguage()), newBase);
        }

        // super gets the wrapped context, so resources loaded later resolve in the chosen locale.
        super.attachBaseContext(newBase);
        DebugMode.setEnabled(true);
        AppInitializer.init(this);
        // getFilesDir needs the attached base context, so this must come after
        // super.attachBaseContext.
        AppStorage.basePath = getFilesDir().getAbsolutePath();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int theme = -1;
        // Not night maps to theme 0, and night maps to theme 5. An undefined night mode leaves
        // theme at -1.
        if (sharedPrefs.getInt("theme", -1) == -1) {
            // No saved theme: pick one from the system night mode
            int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // Example: with an undefined night mode, neither branch assigns, and theme stays -1.
            if (nightMode != Configuration.UI_MODE_NIGHT_NO) {
                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    theme = 5;
                }
            } else {
                theme = 0;
            }
        } else {
            // Only reached when a theme is saved, so the default argument is never returned here.
            theme = MainActivity.sharedPrefs.getInt("theme", theme);
        }

        // Reads "theme" again; with nothing saved, the value computed above is used, e.g. night
        // mode gives index 5.
        setTheme(DialogThemes.themes[sharedPrefs.getInt("theme", theme)]);
        setContentView(R.layout.hhmmlxtwasiwxfeijvysxpn);
        final AssetZipExtractor extractor = new AssetZipExtractor(this, sharedPrefs);
        if (extractor.isAlreadyExtracted()) {
            WidgetConfigFragment fragment = new WidgetConfigFragment(this);
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.widget_frame_layout, fragment);
            transaction.commit();
        } else {
            ProgressFragment fragment = new ProgressFragment();
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.widget_frame_layout, fragment);
            transaction.commit();
            // cleanup is skipped while the static extracting flag is set, so an extraction already
            // under way is left alone.
            if (!AssetZipExtractor.extracting) extractor.cleanup();
        }
        ((Toolbar)findViewById(R.id.fgugfjdajcutmncnfnhiyalzxvh)).setTitle(LabelProvider.instance().title);
        // Registered after the first fragment is committed, so a finish broadcast then replaces an
        // existing fragment.
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, new IntentFilter("progress"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not stay registered after
        // the activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
    }
}
