/*
 * Receives a Bundle result through its single callback method.
 */
package app.core;

import android.os.Bundle;

public interface BundleReceiver {
    void receive(Bundle result);
}
