/*
 * Wraps a context so that the wrapper's own base is always the application context, while system
 * services come from the context that was passed in. Activity launches go through that passed
 * context when it is an Activity. Each setBaseContext call replaces all three references together.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

public final class ActivityAwareContext extends MutableContextWrapper {
	Activity activity;
	private Context appContext;
	Context baseContext;

	public ActivityAwareContext(Context context) {
		super(context);
		setBaseContext(context);
	}

	@Override
	public final Object getSystemService(String name) {
		return this.baseContext.getSystemService(name);
	}

	@Override
	public final void setBaseContext(Context baseContext) {
		this.appContext = baseContext.getApplicationContext();
		this.baseContext = baseContext;
		// Only an Activity is kept here; any other context leaves this null, so startActivity
		// takes the application-context branch.
		this.activity = baseContext instanceof Activity ? (Activity) baseContext : null;
		// Calls that are not overridden here reach the application context and never an Activity;
		// getSystemService still uses the original context stored above.
		super.setBaseContext(this.appContext);
	}

	@Override
	public final void startActivity(Intent intent) {
		if (this.activity != null) {
			this.activity.startActivity(intent);
		} else {
			// Starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.appContext.startActivity(intent);
		}
	}
}
