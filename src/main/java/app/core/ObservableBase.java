/*
 * Abstract base that nests two listener interfaces, one for session events and one for start and
 * stop.
 */
package app.core;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ObservableBase {
  /**
   * Backed by a WeakHashMap, so an instance drops out of this set once it is garbage collected.
   */
  private static final Set<ObservableBase> instances =
      Collections.newSetFromMap(new WeakHashMap<>());	

	
	public interface ResultListener {

		void onEvent(SessionEvent sessionEvent);
	}

	public interface LifecycleListener {

		void onStart();

		void onStop();
	}
	
	
}
