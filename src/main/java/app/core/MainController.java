/*
 * The constructor applies the saved theme index straight away, and the dialog changes it later.
 * configure sets the shared theme index, the screen theme, the tint mode and the app-wide night
 * mode. setTheme saves the choice to preferences first and then configures it. It recreates the
 * screen only when the night mode did not already trigger a recreate. Choosing any theme except
 * the first goes through the premium check.
 */
package app.core;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.sweettangerine.oof.R;

import application.main.MainActivity;

/** Applies and changes the app theme; the last theme is the dark one. */
public final class MainController {
    private final MainActivity activity;

    public MainController(MainActivity activity) {
        this.activity = activity;
        configure(MainActivity.prefs.getInt("theme", DialogThemes.defaultIndex));
    }

    /** Makes the theme current without saving it; the main screen takes it before its views. */
    public void configure(int index) {
        DialogThemes.themeIndex = index;
        activity.setTheme(DialogThemes.screenThemes[index]);
        // For example, with themes.length 4 only index 3 counts as dark.
        boolean dark = index == DialogThemes.themes.length - 1;
        FeatureFlags.tintMode = dark ? 1 : 0;
        int nightMode = dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        // The mode is set only when it changes, because a new default night mode makes AppCompat
        // recreate the running activities.
        if (AppCompatDelegate.getDefaultNightMode() != nightMode) AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    public void setTheme(int index) {
        MainActivity.prefsEditor.putInt("theme", index).apply();
        // Read before configure so that a night mode change made by configure can be detected
        // below.
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        configure(index);
        // A night mode change recreates the screen already.
        if (AppCompatDelegate.getDefaultNightMode() == nightMode) activity.recreate();
    }

    public void showThemeDialog() {
        new AlertDialog.Builder(activity, DialogThemes.themes[DialogThemes.themeIndex])
            .setTitle(LabelProvider.get().appTheme)
            .setSingleChoiceItems(R.array.themeNames, DialogThemes.themeIndex, (dialog, which) -> {
                // The dialog closes before the theme is applied or the purchase dialog opens, so
                // it is not left over either one.
                dialog.dismiss();
                // Themes past the first are premium.
                if (which == 0 || PremiumManager.adsRemoved) setTheme(which);
                else activity.contentFragment.premiumManager.showPurchaseDialog(null, "theme:" + which);
            })
            .setNegativeButton(LabelProvider.get().cancelLabel, null)
            .show();
    }
}
