/*
 * Binder interface with one callback, onEvent, taking no arguments.
 */
package app.core;

import android.os.IInterface;

public interface AppInstallAdCallback extends IInterface {
    void onEvent();
}
