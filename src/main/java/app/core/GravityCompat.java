/*
 * Applies view gravity with layout direction on API 17 and later, and with a direction-free
 * fallback on older versions.
 */
package app.core;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

public final class GravityCompat {

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        // Before API 17 the relative-direction bit is masked off, so START collapses to LEFT and
        // END to RIGHT regardless of layout direction.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? Gravity.getAbsoluteGravity(gravity, layoutDirection)
                : (gravity & ~Gravity.RELATIVE_LAYOUT_DIRECTION);
    }

    public static void applyGravity(int gravity, int w, int h, Rect container, Rect outRect, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
        } else {
            Gravity.apply(gravity, w, h, container, outRect);
        }
    }
}
