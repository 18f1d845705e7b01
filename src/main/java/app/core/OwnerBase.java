/*
 * LifecycleOwner under another name, adding nothing.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;

public interface OwnerBase extends LifecycleOwner {
}
