/*
 * Handles the show task's fade-in: the content becomes visible at start; at the end it is made
 * opaque and the controller's animator is cleared.
 */
package app.core;

import android.view.View;

final class PopupShowListener extends AnimationListener {
    final PopupShowTask task;

    PopupShowListener(PopupShowTask popupShowTask) {
        task = popupShowTask;
    }

    @Override
    public final void onAnimationStart(View view) {
        task.controller.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(View view) {
        task.controller.contentView.setAlpha(1.0f);
        task.controller.animator.setListener(null);
        task.controller.animator = null;
    }
}
