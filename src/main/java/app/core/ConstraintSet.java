/*
 * Copies each qualifying child's alpha, rotation, scale, pivot, translation and, when set,
 * elevation into this set under the child's id.
 */
package app.core;

import android.view.View;

/**
 * ConstraintLayout's constraint set, filled from a ConstraintGroup: each child's transform values
 * are stored under its view id.
 */
public class ConstraintSet extends androidx.constraintlayout.widget.ConstraintSet {

    /**
     * Children whose params are not the group's own carry no transform values and are skipped.
     */
    void attachTo(ConstraintGroup group) {
        // Walks the direct children in order, so a later child sharing an id overwrites the
        // earlier child's values.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!(child.getLayoutParams() instanceof ConstraintGroup.LayoutParams)) {
                continue;
            }
            ConstraintGroup.LayoutParams params = (ConstraintGroup.LayoutParams) child.getLayoutParams();
            // Children without an id report View.NO_ID and so share one entry.
            int id = child.getId();
            setAlpha(id, params.alpha);
            setRotation(id, params.rotation);
            setRotationX(id, params.rotationX);
            setRotationY(id, params.rotationY);
            setScaleX(id, params.scaleX);
            setScaleY(id, params.scaleY);
            setTransformPivotX(id, params.transformPivotX);
            setTransformPivotY(id, params.transformPivotY);
            setTranslationX(id, params.translationX);
            setTranslationY(id, params.translationY);
            setTranslationZ(id, params.translationZ);
            // Elevation is written only when the params mark it as set, so an unset value does not
            // replace what the set already holds.
            if (params.hasElevation) {
                setElevation(id, params.elevation);
            }
        }
    }
}
