/*
 * Shows the popup window along the top of the content view, tells the controller it is shown, then
 * either fades the content in from transparent or makes it visible and opaque at once.
 */
package app.core;

import android.view.Gravity;
import android.view.View;

final class PopupShowTask implements Runnable {
    final PopupController controller;

    PopupShowTask(PopupController popupController) {
        controller = popupController;
    }

    @Override
    public final void run() {
        controller.popupWindow.showAtLocation(controller.contentView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        controller.onShown();
        if (controller.shouldAnimate()) {
            controller.contentView.setAlpha(0.0f);
            controller.animator = ViewCompatUtil.animate(controller.contentView).alpha(1.0f);
            // The listener reaches the controller through this task.
            controller.animator.setListener(new PopupShowListener(this));
            return;
        }
        controller.contentView.setAlpha(1.0f);
        controller.contentView.setVisibility(View.VISIBLE);
    }
}
