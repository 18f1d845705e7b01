/*
 * Dependency node whose orientation follows its parent run: horizontal for a HorizontalParent,
 * vertical otherwise.
 */
package app.core;

public class OrientedLayout extends DependencyNode {
   public int sizeHint = 0;

   public OrientedLayout(WidgetRun parent) {
      super(parent);
      Dimension dimension;
      if (parent instanceof HorizontalParent) {
         dimension = DependencyNode.Dimension.HORIZONTAL_DIMENSION;
      } else {
         dimension = DependencyNode.Dimension.VERTICAL_DIMENSION;
      }

      this.orientation = dimension;
   }

   @Override
   public final void resolve(int position) {
      if (!this.resolved) {
         this.resolved = true;
         this.value = position;

         for (DependencyListener listener : this.dependents) {
            listener.update(listener);
         }
      }

   }
}
