package app.core;

public class OrientedLayout extends OrientationBase {
   public int sizeHint = 0;

   /**
    * Orientation is horizontal only for a HorizontalParent; every other parent gives vertical.
    */
   public OrientedLayout(LayoutParent parent) {
      super(parent);
      Dimension dimension;
      if (parent instanceof HorizontalParent) {
         dimension = OrientationBase.Dimension.HORIZONTAL_DIMENSION;
      } else {
         dimension = OrientationBase.Dimension.VERTICAL_DIMENSION;
      }

      this.orientation = dimension;
   }

   /**
    * Only the first call takes effect, so listeners are notified at most once.
    */
   @Override
   public final void setPosition(int position) {
      if (!this.resolved) {
         this.resolved = true;
         this.position = position;

         for (LayoutListener listener : this.listeners) {
            listener.notifyChanged(listener);
         }
      }

   }
}
