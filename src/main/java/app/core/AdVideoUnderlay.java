/*
 * Frame layout that hosts a video ad's views, with a fixed controller and a replaceable listener.
 */
package app.core;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view a video ad plays in, with the controller and listener its owner releases.
 */
public class AdVideoUnderlay extends FrameLayout {
    interface Controller {
        void release();
    }

    interface Listener {
        void destroy();
    }

    final Controller controller;
    Listener listener;

    AdVideoUnderlay(Context context, Controller controller) {
        super(context);
        this.controller = controller;
    }

    /**
     * Only detaches child views; it neither releases the controller nor destroys the listener.
     */
    void cleanUp() {
        removeAllViews();
    }
}
