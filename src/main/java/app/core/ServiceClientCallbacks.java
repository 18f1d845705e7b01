/*
 * Groups local names for the Play services client base's connection and connection-failure
 * callback interfaces, adding no methods to either.
 */
package app.core;

import com.google.android.gms.common.internal.BaseGmsClient;

/** A service client's connection callbacks, as Play services' client base takes them. */
public interface ServiceClientCallbacks {
    interface ConnectionCallbacks extends BaseGmsClient.BaseConnectionCallbacks {
    }

    interface ConnectionFailedListener extends BaseGmsClient.BaseOnConnectionFailedListener {
    }
}
