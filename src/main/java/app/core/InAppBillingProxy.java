/*
 * Client-side binder proxy for the billing service interface named in the constructor. Each method
 * gets a Parcel from obtainParcel, writes its arguments in a fixed order, sends them with transact
 * under a per-method transaction code and decodes the reply, then recycles it. The remote side
 * reads arguments by position, so the write order, the types and the transaction code must all
 * match it exactly. Reordering a write or changing a code breaks the call without any compile-time
 * error.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class InAppBillingProxy extends BinderProxy implements InAppBillingService {
    InAppBillingProxy(final IBinder binder) {
        super(binder, "com.android.vending.billing.IInAppBillingService");
    }

    @Override
    public final int isBillingSupported(final int apiVersion, final String packageName, String type) throws RemoteException {
        Parcel data = this.obtainParcel();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(type);
        Parcel reply = this.transact(1, data);
        // The result is read before recycle, because a recycled Parcel must not be read again.
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getBuyIntent(final int apiVersion, final String packageName, final String sku, String type, final Bundle extras) throws RemoteException {
        Parcel data = this.obtainParcel();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(sku);
        data.writeString(type);
        // A null string still takes up a slot between type and the extras, so it is needed to keep
        // the following argument in place.
        data.writeString(null);
        // Bundles go through ParcelBundles on both the write and the read side, so the encoding
        // stays symmetric.
        ParcelBundles.writeBundle(data, extras);
        Parcel reply = this.transact(8, data);
        Bundle result = ParcelBundles.readBundle(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle queryWithBundle(final String packageName, final String type, final Bundle extras) throws RemoteException {
        Parcel data = this.obtainParcel();
        // Unlike isBillingSupported and getBuyIntent, this leading int is a fixed constant rather
        // than a caller's argument. Each method has its own constant, paired with its transaction
        // code.
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(type);
        ParcelBundles.writeBundle(data, extras);
        Parcel reply = this.transact(2, data);
        Bundle result = ParcelBundles.readBundle(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle queryWithBundles(final String packageName, final String type, final Bundle params, final Bundle extras) throws RemoteException {
        Parcel data = this.obtainParcel();
        data.writeInt(10);
        data.writeString(packageName);
        data.writeString(type);
        // params is written before extras, so the remote side reads them in that order.
        ParcelBundles.writeBundle(data, params);
        ParcelBundles.writeBundle(data, extras);
        Parcel reply = this.transact(901, data);
        Bundle result = ParcelBundles.readBundle(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle queryWithStrings(final String packageName, final String sku, final String type) throws RemoteException {
        Parcel data = this.obtainParcel();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(sku);
        data.writeString(type);
        data.writeString(null);
        Parcel reply = this.transact(3, data);
        Bundle result = ParcelBundles.readBundle(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle queryWithStringsAndBundle(final String packageName, final String type, final String token, final Bundle extras) throws RemoteException {
        Parcel data = this.obtainParcel();
        data.writeInt(9);
        data.writeString(packageName);
        data.writeString(type);
        // The token goes between type and the extras, whereas queryStrings ends with it.
        data.writeString(token);
        ParcelBundles.writeBundle(data, extras);
        Parcel reply = this.transact(11, data);
        Bundle result = ParcelBundles.readBundle(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle queryDetails(final String packageName, final List<String> skus, String sku, String type) throws RemoteException {
        Parcel data = this.obtainParcel();
        data.writeInt(5);
        data.writeString(packageName);
        // The list goes before the single sku, and like getBuyIntent the arguments end with a null
        // string.
        data.writeStringList(skus);
        data.writeString(sku);
        data.writeString(type);
        data.writeString(null);
        Parcel reply = this.transact(7, data);
        Bundle result = ParcelBundles.readBundle(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle consumeWithBundle(final String packageName, final String type, final Bundle extras) throws RemoteException {
        Parcel data = this.obtainParcel();
        data.writeInt(9);
        data.writeString(packageName);
        data.writeString(type);
        ParcelBundles.writeBundle(data, extras);
        // Uses the same argument shape as queryWithBundle apart from the leading constant and
        // transaction code.
        Parcel reply = this.transact(902, data);
        Bundle result = ParcelBundles.readBundle(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle queryStrings(final String packageName, final String type, final String token) throws RemoteException {
        Parcel data = this.obtainParcel();
        data.writeInt(3);
        data.writeString(packageName);
        data.writeString(type);
        data.writeString(token);
        Parcel reply = this.transact(4, data);
        Bundle result = ParcelBundles.readBundle(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }
}
