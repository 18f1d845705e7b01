/*
 * Wraps a PopupWindow that fills the parent's width and wraps the content's height. It keeps the
 * host view and the content's running fade together, so callers can cancel an old fade with
 * onShown and use shouldAnimate to ask whether the host has been laid out.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * A full-width popup window holding contentView, shown over a host view. animator is the
 * content's fade while one runs.
 */
class PopupController {
    final View host;
    final View contentView;
    final PopupWindow popupWindow;
    /**
     * Null until a fade is set. onShown only cancels the fade and never clears this field.
     */
    ViewPropertyAnimatorCompat animator;

    PopupController(View host, View contentView) {
        this.host = host;
        this.contentView = contentView;
        this.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A fade still running from an earlier show is ended.
     */
    void onShown() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Fades only once the host has been laid out.
     */
    boolean shouldAnimate() {
        return ViewCompat.isLaidOut(host);
    }
}
