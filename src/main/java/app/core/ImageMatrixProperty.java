/*
 * Animation property over an ImageView's image matrix.
 */
package app.core;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
   /**
    * get returns this same object each time and overwrites it on each call, so a value kept across
    * calls will change.
    */
   private final Matrix matrix;

   public ImageMatrixProperty() {
      super(Matrix.class, "imageMatrixProperty");
      this.matrix = new Matrix();
   }

   @Override
   public final Object get(Object target) {
      ImageView view = (ImageView)target;
      this.matrix.set(view.getImageMatrix());
      return this.matrix;
   }

   @Override
   public final void set(Object target, Object value) {
      ((ImageView)target).setImageMatrix((Matrix)value);
   }
}
