/*
 * When work is done, closes the owner's source if it has one, and otherwise does nothing.
 */
package app.core;

final class ControllerCallback implements DoneCallback {

	private final AdConfigSource owner;

	ControllerCallback(AdConfigSource owner) {
		this.owner = owner;
	}

	@Override
	public final void onDone() {
		if (owner.getSource() != null) {
			owner.getSource().close();
		}
	}

}
