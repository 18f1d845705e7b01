/*
 * Binder stub that unpacks incoming transactions by code and forwards them to the callback
 * methods: code 1 reads two strings for onSignal, code 2 one string for onEvent, and code 3 two
 * strings plus a Bundle for onSignalWithData. Any other code returns false without touching the
 * reply; handled codes write a no-exception reply and return true.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;

public abstract class SignalCallbackStub extends BinderStub implements SignalCallback {
    public SignalCallbackStub() {
        super("com.google.android.gms.ads.internal.signals.ISignalCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        String jsSignal, signalType, signal;
        switch (code) {
            case 1:
                jsSignal = data.readString();
                signalType = data.readString();
                onSignal(jsSignal, signalType);
                break;
            case 2:
                signal = data.readString();
                onEvent(signal);
                break;
            case 3:
                String adId = data.readString();
                signalType = data.readString();
                Bundle signalData = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                onSignalWithData(adId, signalType, signalData);
                break;
            default:
                return false;
        }

        reply.writeNoException();
        return true;
    }
}
