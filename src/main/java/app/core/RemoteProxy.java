/*
 * Base for the calling side of a binder. A subclass takes a parcel stamped with the interface
 * descriptor, writes its arguments and hands it to transact with a method code.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calling side of a callback interface whose methods declare no RemoteException: a failed call
 * surfaces as an unchecked exception.
 */
public class RemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final void transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception that the remote side wrote into the reply.
            reply.readException();
        } catch (RemoteException e) {
            // Wraps the checked RemoteException so the interface methods need not declare it.
            throw new IllegalStateException(e);
        } finally {
            // Both parcels are recycled on every path, so the caller must not use data after
            // transact.
            data.recycle();
            reply.recycle();
        }
    }
}
