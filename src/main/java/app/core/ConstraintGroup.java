package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ViewGroup whose children carry view-transform values. onLayout is empty, so this group never
 * positions its children.
 */
public final class ConstraintGroup extends ViewGroup {
    ConstraintSet constraintSet;

    /**
     * Adds transform values with neutral defaults: alpha and scale 1, everything else 0, and
     * hasElevation false.
     */
    public static final class LayoutParams extends ConstraintLayout.LayoutParams {
        public float alpha;
        public boolean hasElevation;
        public float elevation;
        public float rotation;
        public float rotationX;
        public float rotationY;
        public float scaleX;
        public float scaleY;
        public float transformPivotX;
        public float transformPivotY;
        public float translationX;
        public float translationY;
        public float translationZ;

        /**
         * Both arguments are ignored. The size is always -2 (WRAP_CONTENT) in both directions.
         */
        public LayoutParams(int i, int i2) {
            super(-2, -2);
            this.alpha = 1.0f;
            this.hasElevation = false;
            this.elevation = 0.0f;
            this.rotation = 0.0f;
            this.rotationX = 0.0f;
            this.rotationY = 0.0f;
            this.scaleX = 1.0f;
            this.scaleY = 1.0f;
            this.transformPivotX = 0.0f;
            this.transformPivotY = 0.0f;
            this.translationX = 0.0f;
            this.translationY = 0.0f;
            this.translationZ = 0.0f;
        }

        /**
         * Defaults are set before the attributes are read, so any attribute left out keeps its
         * neutral value. Each getFloat falls back to the current field.
         */
        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            this.alpha = 1.0f;
            this.hasElevation = false;
            this.elevation = 0.0f;
            this.rotation = 0.0f;
            this.rotationX = 0.0f;
            this.rotationY = 0.0f;
            this.scaleX = 1.0f;
            this.scaleY = 1.0f;
            this.transformPivotX = 0.0f;
            this.transformPivotY = 0.0f;
            this.translationX = 0.0f;
            this.translationY = 0.0f;
            this.translationZ = 0.0f;
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet,
                    R.styleable.ConstraintSet);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == R.styleable.ConstraintSet_android_alpha) {
                    this.alpha = obtainStyledAttributes.getFloat(index, this.alpha);
                } else if (index == R.styleable.ConstraintSet_android_elevation) {
                    // Elevation is read only on API 21 and up. hasElevation marks that it was
                    // given, and stays false on older APIs even if the XML sets it.
                    if (Build.VERSION.SDK_INT >= 21) {
                        this.elevation = obtainStyledAttributes.getFloat(index, this.elevation);
                        this.hasElevation = true;
                    }
                } else if (index == R.styleable.ConstraintSet_android_rotationX) {
                    this.rotationX = obtainStyledAttributes.getFloat(index, this.rotationX);
                } else if (index == R.styleable.ConstraintSet_android_rotationY) {
                    this.rotationY = obtainStyledAttributes.getFloat(index, this.rotationY);
                } else if (index == R.styleable.ConstraintSet_android_rotation) {
                    this.rotation = obtainStyledAttributes.getFloat(index, this.rotation);
                } else if (index == R.styleable.ConstraintSet_android_scaleX) {
                    this.scaleX = obtainStyledAttributes.getFloat(index, this.scaleX);
                } else if (index == R.styleable.ConstraintSet_android_scaleY) {
                    this.scaleY = obtainStyledAttributes.getFloat(index, this.scaleY);
                } else if (index == R.styleable.ConstraintSet_android_transformPivotX) {
                    this.transformPivotX = obtainStyledAttributes.getFloat(index,
                            this.transformPivotX);
                } else if (index == R.styleable.ConstraintSet_android_transformPivotY) {
                    this.transformPivotY = obtainStyledAttributes.getFloat(index,
                            this.transformPivotY);
                } else if (index == R.styleable.ConstraintSet_android_translationX) {
                    this.translationX = obtainStyledAttributes.getFloat(index, this.translationX);
                } else if (index == R.styleable.ConstraintSet_android_translationY) {
                    this.translationY = obtainStyledAttributes.getFloat(index, this.translationY);
                } else if (index == R.styleable.ConstraintSet_android_translationZ) {
                    // translationZ is also API 21 and up, but no flag records whether it was set.
                    if (Build.VERSION.SDK_INT >= 21) {
                        this.translationZ = obtainStyledAttributes.getFloat(index,
                                this.translationZ);
                    }
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    protected final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    protected final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(-2, -2);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new LayoutParams(getContext(), attributeSet);
    }

    /**
     * Copies generic params into plain ConstraintLayout.LayoutParams, not this LayoutParams, so
     * converted children get no transform fields.
     */
    @Override
    protected final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new ConstraintLayout.LayoutParams(layoutParams);
    }

    /**
     * Creates the set lazily and re-attaches it to this group on every call, not just the first.
     */
    public final ConstraintSet getConstraintSet() {
        if (this.constraintSet == null) {
            this.constraintSet = new ConstraintSet();
        }
        this.constraintSet.attachTo(this);
        return this.constraintSet;
    }

    protected ConstraintGroup() {
        super(null);
    }
}
