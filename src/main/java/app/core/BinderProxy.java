/*
 * Builds outgoing parcels stamped with the interface token that BinderStub checks, and sends them
 * as blocking two-way calls.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Calling side of a binder interface: parcels start with the interface token. */
public class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data (then recycled) and returns the reply past its exception header; the caller recycles it. */
    protected final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the caller reads
            // any results.
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            // On failure the reply is recycled here; on success, ownership of the reply passes to
            // the caller.
            reply.recycle();
            throw e;
        } finally {
            // data is recycled on every path, so callers must not touch it after transact.
            data.recycle();
        }
    }
}
