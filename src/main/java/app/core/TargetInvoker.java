/*
 * Runnable adapter that calls invoke on its target each time it runs.
 */
package app.core;

final class TargetInvoker implements Runnable {
   private final Invocable target;

   TargetInvoker(Invocable target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.target.invoke();
   }
}
