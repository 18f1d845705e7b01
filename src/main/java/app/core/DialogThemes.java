/*
 * Keeps two parallel style tables indexed by one shared, mutable themeIndex, so a single index
 * picks matching dialog and screen themes.
 */
package app.core;

import com.sweettangerine.oof.R;

/** The app's theme styles, used for dialogs and the widget screen, the main screen's, and the chosen index. */
public final class DialogThemes {
    public static final int[] themes = {R.style.Theme_Oof_Red, R.style.Theme_Oof_Orange, R.style.Theme_Oof_Green,
        R.style.Theme_Oof_Blue, R.style.Theme_Oof_Purple, R.style.Theme_Oof_Dark};
    /** The main screen's theme for each entry of themes; the first is the default red. */
    public static final int[] screenThemes = {R.style.Theme_Oof_Main, R.style.Theme_Oof_Main_Orange, R.style.Theme_Oof_Main_Green,
        R.style.Theme_Oof_Main_Blue, R.style.Theme_Oof_Main_Purple, R.style.Theme_Oof_Main_Dark};
    public static final int defaultIndex = 0;
    /**
     * Must stay between 0 and 5, the index range of both arrays, or popupTheme throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int themeIndex = defaultIndex;

    public static int popupTheme() {
        return themes[themeIndex];
    }
}
