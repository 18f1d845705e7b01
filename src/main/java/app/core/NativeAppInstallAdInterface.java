/*
 * Binder interface type that declares nothing beyond IInterface.
 */
package app.core;

import android.os.IInterface;

public interface NativeAppInstallAdInterface extends IInterface {
}
