/*
 * Two remote calls that deliver their answers to the receivers passed in, not as return values;
 * both can throw RemoteException.
 */
package app.core;

import android.os.RemoteException;

/** The remote measurement service the measurement tasks call. */
public interface MeasurementService {
    void getCachedAppInstanceId(AppIdReceiver receiver) throws RemoteException;

    void getMaxUserProperties(String packageName, BundleReceiver receiver) throws RemoteException;
}
