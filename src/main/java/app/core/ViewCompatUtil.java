/*
 * Static helpers that forward to ViewCompat: one returns a view's property animator, the other
 * asks for window insets to be dispatched again.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

final class ViewCompatUtil {
    private ViewCompatUtil() {
    }

    /**
     * The view's own View.animate() animator, wrapped.
     */
    static ViewPropertyAnimatorCompat animate(View view) {
        return ViewCompat.animate(view);
    }

    /**
     * Asks for the window insets to be applied to the view again.
     */
    static void requestUpdate(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
