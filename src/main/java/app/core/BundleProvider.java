/*
 * Interface for an asynchronous source of a Bundle, delivered through a ListenableFuture.
 */
package app.core;

import android.os.Bundle;

public interface BundleProvider {
    ListenableFuture<Bundle> loadBundle();
}
