/*
 * A releasable object that is also told when it finishes.
 */
package app.core;

public interface Disposable extends Releasable {

	void onFinish();
	
}
