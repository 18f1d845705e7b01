/*
 * An intent with its calling package, tagged with an integer code.
 */
package app.core;

import android.content.Intent;

public final class TaggedIntent extends IntentBase {

	public final int code;

	public TaggedIntent(int code, String callingPackage, Intent intent) {
		super(callingPackage, intent);
		this.code = code;
	}

}
