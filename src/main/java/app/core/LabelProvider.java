/*
 * Keeps one static LabelSet for the whole app, replaces it whenever an instance is built or a
 * context is wrapped with a locale, and exposes it through several identical getters. The language
 * dialog stores the picked locale code in preferences and recreates the activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AlertDialog;

import com.sweettangerine.oof.R;

import java.util.Locale;

import application.main.MainActivity;

/** Holds the labels of the chosen locale and lets the user change that locale. */
public final class LabelProvider {
    /** Index-aligned with flagIcons and R.array.languageNames. */
    public static final String[] localeCodes = {"en", "es"};
    public static final int[] flagIcons = {R.drawable.flag_en, R.drawable.flag_es};

    /**
     * This stays null until the first constructor or wrap call; the latest of those calls decides
     * which locale's labels every getter returns.
     */
    private static LabelSet labels;
    private final Activity activity;

    public LabelProvider(Activity activity) {
        this.activity = activity;
        labels = new LabelSet(activity);
    }

    public static LabelSet get() {
        return labels;
    }

    public static LabelSet strings() {
        return labels;
    }

    public static LabelSet labels() {
        return labels;
    }

    public static LabelSet instance() {
        return labels;
    }

    public static LabelSet getLabels() {
        return labels;
    }

    public static LabelSet getInstance() {
        return labels;
    }

    /** Returns the context with its resources in the given language, and loads that language's labels. */
    public static Context wrap(String language, Context base) {
        // The configuration is copied and a new context is created from it, so the base context
        // keeps its own locale.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        Context wrapped = base.createConfigurationContext(config);
        labels = new LabelSet(wrapped);
        return wrapped;
    }

    public static Context wrapContext(String language, Context base) {
        return wrap(language, base);
    }

    public static Context applyLocale(String language, Context base) {
        return wrap(language, base);
    }

    public void showLanguageDialog() {
        // The dialog theme is the current entry of DialogThemes.themes.
        new AlertDialog.Builder(activity, DialogThemes.themes[DialogThemes.themeIndex])
            .setTitle(labels.changeLanguage)
            .setItems(R.array.languageNames, (dialog, which) -> {
                MainActivity.prefsEditor.putString("locale", localeCodes[which]).apply();
                activity.recreate();
            })
            .setNegativeButton(labels.cancelLabel, null)
            .show();
    }
}
