/*
 * A ViewGroup whose layout params carry view transform values read from XML, and which hands out a
 * lazily created ConstraintSet. It positions no children itself, since onLayout is empty. Params
 * parsed from attributes and default params use the nested LayoutParams class.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintGroup extends ViewGroup {
    /**
     * Null until the first getConstraintSet call, then kept and reused by later calls.
     */
    ConstraintSet constraintSet;

    /**
     * Adds alpha, elevation, rotation, scale, pivot and translation values to constraint layout
     * params; defaults are the identity transform, with alpha and both scales at 1 and everything
     * else at 0.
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

        public LayoutParams(int width, int height) {
            super(WRAP_CONTENT, WRAP_CONTENT);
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
         * Base constraint attributes go to the superclass; the transform fields then start at
         * their defaults and only attributes present in the set override them.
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
            TypedArray attributes = context.obtainStyledAttributes(attributeSet,
                    R.styleable.ConstraintSet);
            int indexCount = attributes.getIndexCount();
            // Walks only the attributes actually present, and each getFloat passes the current
            // default as fallback. Example: android:scaleX="2" sets scaleX to 2 while scaleY stays
            // 1.
            for (int i = 0; i < indexCount; i++) {
                int index = attributes.getIndex(i);
                if (index == R.styleable.ConstraintSet_android_alpha) {
                    this.alpha = attributes.getFloat(index, this.alpha);
                } else if (index == R.styleable.ConstraintSet_android_elevation) {
                    // Elevation is read only on API 21 and up; hasElevation records that it was
                    // given, since 0 is also the default. Below 21 the attribute is ignored and
                    // the flag stays false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        this.elevation = attributes.getFloat(index, this.elevation);
                        this.hasElevation = true;
                    }
                } else if (index == R.styleable.ConstraintSet_android_rotationX) {
                    this.rotationX = attributes.getFloat(index, this.rotationX);
                } else if (index == R.styleable.ConstraintSet_android_rotationY) {
                    this.rotationY = attributes.getFloat(index, this.rotationY);
                } else if (index == R.styleable.ConstraintSet_android_rotation) {
                    this.rotation = attributes.getFloat(index, this.rotation);
                } else if (index == R.styleable.ConstraintSet_android_scaleX) {
                    this.scaleX = attributes.getFloat(index, this.scaleX);
                } else if (index == R.styleable.ConstraintSet_android_scaleY) {
                    this.scaleY = attributes.getFloat(index, this.scaleY);
                } else if (index == R.styleable.ConstraintSet_android_transformPivotX) {
                    this.transformPivotX = attributes.getFloat(index,
                            this.transformPivotX);
                } else if (index == R.styleable.ConstraintSet_android_transformPivotY) {
                    this.transformPivotY = attributes.getFloat(index,
                            this.transformPivotY);
                } else if (index == R.styleable.ConstraintSet_android_translationX) {
                    this.translationX = attributes.getFloat(index, this.translationX);
                } else if (index == R.styleable.ConstraintSet_android_translationY) {
                    this.translationY = attributes.getFloat(index, this.translationY);
                } else if (index == R.styleable.ConstraintSet_android_translationZ) {
                    // translationZ is likewise read only on API 21 and up, with no flag marking
                    // it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        this.translationZ = attributes.getFloat(index,
                                this.translationZ);
                    }
                }
            }
            // Recycles the TypedArray; nothing is read from it after this point.
            attributes.recycle();
        }
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    protected final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Default params come from the nested class, so they include the transform fields.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new LayoutParams(getContext(), attributeSet);
    }

    @Override
    protected final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Conversion from other params yields plain ConstraintLayout params, without the nested
        // class's transform fields.
        return new ConstraintLayout.LayoutParams(layoutParams);
    }

    public final ConstraintSet getConstraintSet() {
        if (this.constraintSet == null) {
            this.constraintSet = new ConstraintSet();
        }
        // attachTo(this) runs on every call, not only when the set is first created.
        this.constraintSet.attachTo(this);
        return this.constraintSet;
    }

    /**
     * Passes a null Context to the ViewGroup constructor.
     */
    protected ConstraintGroup() {
        super(null);
    }
}
