/*
 * Listens to a show animation on the controller's content view: at start it makes the view visible
 * and announces a window-state change for accessibility, and at end it sets full opacity and
 * detaches itself.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

final class AccessibleShowListener extends AnimationListener {
    final PopupController controller;

    AccessibleShowListener(PopupController popupController) {
        controller = popupController;
    }

    @Override
    public final void onAnimationStart(View view) {
        controller.contentView.setVisibility(View.VISIBLE);
        controller.contentView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        // Only a View parent is refreshed; any other parent is skipped.
        if (controller.contentView.getParent() instanceof View) {
            ViewCompatUtil.requestUpdate((View) controller.contentView.getParent());
        }
    }

    @Override
    public final void onAnimationEnd(View view) {
        controller.contentView.setAlpha(1.0f);
        controller.animator.setListener(null);
        controller.animator = null;
    }
}
