package app.core;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * AnimatorListener whose callbacks do nothing unless overridden.
 */
abstract class AnimationListener extends ViewPropertyAnimatorListenerAdapter implements AnimatorListener {
}
