/*
 * Runs an action once, just before the view's next draw, then unregisters from both the view tree
 * observer and the view's attach-state callbacks. If the view leaves its window first, it
 * unregisters without running the action.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawRunner implements View.OnAttachStateChangeListener,
    ViewTreeObserver.OnPreDrawListener {
    private final View view;
    private ViewTreeObserver observer;
    private final Runnable action;

    private PreDrawRunner(View view, Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    public static PreDrawRunner attach(View view, Runnable action) {
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        else {
            PreDrawRunner runner = new PreDrawRunner(view, action);
            view.getViewTreeObserver().addOnPreDrawListener(runner);
            view.addOnAttachStateChangeListener(runner);
            return runner;
        }
    }

    private void detach() {
        // A ViewTreeObserver that is no longer alive throws when listeners are removed from it, so
        // the view's current observer is used instead.
        ViewTreeObserver targetObserver = this.observer.isAlive()
            ? this.observer
            : this.view.getViewTreeObserver();

        targetObserver.removeOnPreDrawListener(this);
        this.view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final boolean onPreDraw() {
        this.detach();
        this.action.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View attachedView) {
        // Attaching to a window can give the view a different observer, so the cached one is
        // refreshed.
        this.observer = attachedView.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View detachedView) {
        this.detach();
    }
}
