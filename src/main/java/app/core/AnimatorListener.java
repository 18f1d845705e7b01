package app.core;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Listener of a view fade started through ViewCompatUtil.animate.
 */
interface AnimatorListener extends ViewPropertyAnimatorListener {
}
