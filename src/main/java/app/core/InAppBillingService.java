/*
 * Declares the calls a client makes to the billing service through a binder: checking support,
 * requesting a buy intent, several query forms keyed by package and type, and consuming. Results
 * come back as an int or a Bundle.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** The billing service's binder interface. */
public interface InAppBillingService extends IInterface {
    /**
     * Each method crosses processes, so each declares RemoteException for a failed or dead binder.
     */
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras) throws RemoteException;

    Bundle queryWithBundle(String packageName, String type, Bundle extras) throws RemoteException;

    Bundle queryWithBundles(String packageName, String type, Bundle params, Bundle extras) throws RemoteException;

    Bundle queryWithStrings(String packageName, String sku, String type) throws RemoteException;

    Bundle queryWithStringsAndBundle(String packageName, String type, String token, Bundle extras) throws RemoteException;

    Bundle queryDetails(String packageName, List<String> skus, String sku, String type) throws RemoteException;

    Bundle consumeWithBundle(String packageName, String type, Bundle extras) throws RemoteException;

    Bundle queryStrings(String packageName, String type, String token) throws RemoteException;
}
