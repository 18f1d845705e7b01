/*
 * Tints drawables white while the global tint mode is on, and leaves them untouched otherwise.
 */
package app.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Tints dialog icons so they stay visible on dark themes. */
public final class DrawableUtils {
    public static void tint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    public static void prepare(Drawable drawable) {
        // mutate gives this drawable its own state, so the tint does not spread to others loaded
        // from the same resource. Null drawables are skipped.
        if (drawable != null && FeatureFlags.tintMode != 0) tint(drawable.mutate(), Color.WHITE);
    }

    public static void fixTint(Drawable drawable) {
        prepare(drawable);
    }
}
