/*
 * A base for requests that pair an Intent with its caller's package name; both fields are fixed at
 * construction.
 */
package app.core;

import android.content.Intent;

public abstract class IntentBase {
    public final String callingPackage;
    public final Intent intent;

    protected IntentBase(String callingPackage, Intent intent) {
        this.callingPackage = callingPackage;
        this.intent = intent;
    }
}
