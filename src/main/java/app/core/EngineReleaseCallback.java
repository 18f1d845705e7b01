/*
 * When notified of a release, logs and releases the owner's current engine, ignoring the released
 * object.
 */
package app.core;

final class EngineReleaseCallback implements ReleaseListener {
   private final EngineOwner owner;

   EngineReleaseCallback(EngineOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void onReleased(Object released) {
      Logger.info("Releasing engine reference.");
      this.owner.engine.release();
   }
}
