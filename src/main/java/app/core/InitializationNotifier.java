/*
 * Runnable that passes the client's initializationStatus to a completion listener. The status is
 * read when run executes, not when the notifier is built, so a posted notifier reports the value
 * current at that moment.
 */
package app.core;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class InitializationNotifier implements Runnable {
	private final AdsInitializer client;
	private final OnInitializationCompleteListener listener;

	InitializationNotifier(AdsInitializer client, OnInitializationCompleteListener listener) {
		this.client = client;
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.listener.onInitializationComplete(this.client.initializationStatus);
	}
}
