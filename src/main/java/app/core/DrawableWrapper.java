/*
 * Holds a required, non-null drawable, hands out copies of it through its constant state, and
 * warms up the backing bitmap before drawing when the drawable exposes one.
 */
package app.core;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableWrapper<T extends Drawable> implements Copyable, Preparable {
    protected final T drawable;

    public DrawableWrapper(T drawable) {
        this.drawable = Checks.checkNotNull(drawable, "Argument must not be null");
    }

    @Override
    public final Object copyDrawable() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state the same instance is returned, so that "copy" shares all state
        // with the original.
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override
    public void prepareForDraw() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof BitmapHolder) {
            ((BitmapHolder) drawable).getBitmap().prepareToDraw();
        }
    }
}
