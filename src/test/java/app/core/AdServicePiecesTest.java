/*
 * Tests for the Binder plumbing and adapters on the ad service side: a stub that decodes a
 * transaction into a listener call and a proxy that encodes a request. They also cover building an
 * initialization status from per-adapter snapshots and a callback that starts and clears a
 * session. The Binder tests pass real Parcels through transact or onTransact in process, so what
 * one side writes must match, in order, what the other side reads.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdServicePiecesTest {

    @Test
    public void stubReceivesTransactionThroughBinderAndCallsListener() throws Exception {
        final List<Object> got = new ArrayList<>();
        // Only onSignalWithData records anything, so the final assertion also shows that the
        // transaction reached that method and no other.
        IBinder binder = new SignalCallbackStub() {
            @Override
            public void onSignal(String jsSignal, String signalType) {
            }

            @Override
            public void onEvent(String signal) {
            }

            @Override
            public void onSignalWithData(String adId, String signalType, Bundle signalData) {
                got.add(adId);
                got.add(signalType);
                got.add(signalData.getString("k"));
            }
        }.asBinder();
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token comes first, then the arguments in the order the stub reads them:
        // two strings, then the bundle as a parcelable.
        data.writeInterfaceToken("com.google.android.gms.ads.internal.signals.ISignalCallback");
        data.writeString("ad-1");
        data.writeString("query");
        ParcelUtils.writeParcelable(data, bundle);

        // transact returns what the stub's handler returned for code 3. The reply must be rewound
        // before readException, which throws if the stub wrote an exception.
        assertTrue(binder.transact(3, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(Arrays.asList("ad-1", "query", "v"), got);
    }

    @Test
    public void proxyWritesInterfaceTokenAndArguments() throws Exception {
        final List<Object> seen = new ArrayList<>();
        // A fake service that checks the token and reads the arguments back in the order the proxy
        // must write them. It answers with the no-exception marker, then a bundle holding
        // RESPONSE_CODE 7.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.android.vending.billing.IInAppBillingService");
                seen.add(code);
                seen.add(data.readInt());
                seen.add(data.readString());
                seen.add(data.readString());
                seen.add(data.readString());
                seen.add(data.readString());
                seen.add(ParcelBundles.readBundle(data, Bundle.CREATOR).getString("extra"));
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", 7);
                reply.writeNoException();
                ParcelBundles.writeBundle(reply, result);
                return true;
            }
        };
        Bundle extras = new Bundle();
        extras.putString("extra", "x");

        Bundle answer = new InAppBillingProxy(service).getBuyIntent(6, "pkg", "premium", "inapp", extras);

        // The proxy must send code 8, the int 6, the three strings, a null string and then the
        // extras bundle. It returns the bundle read from the reply.
        assertEquals(Arrays.<Object>asList(8, 6, "pkg", "premium", "inapp", null, "x"), seen);
        assertEquals(7, answer.getInt("RESPONSE_CODE"));
    }

    @Test
    public void initializationStatusIsBuiltFromSettingsSnapshots() {
        final InitializationStatus[] status = new InitializationStatus[1];
        // The one-slot array lets the lambda hand the built status back to the test.
        InitializationCallbackAdapter adapter = new InitializationCallbackAdapter(
                new AdsInitializer(), s -> status[0] = s, (byte) 0);

        adapter.onResults(Arrays.asList(
                new SettingsSnapshot("com.example.Ready", true, 12, "ok"),
                new SettingsSnapshot("com.example.Waiting", false, 0, "timeout")));

        // Entries are keyed by each snapshot's class name. The ready flag maps to READY or
        // NOT_READY, and latency and description are copied through.
        Map<String, AdapterStatus> map = status[0].getAdapterStatusMap();
        assertEquals(2, map.size());
        AdapterStatus ready = map.get("com.example.Ready");
        assertEquals(AdapterStatus.State.READY, ready.getInitializationState());
        assertEquals(12, ready.getLatency());
        assertEquals("ok", ready.getDescription());
        assertEquals(AdapterStatus.State.NOT_READY,
                map.get("com.example.Waiting").getInitializationState());
    }

    @Test
    public void sessionCallbackStartsAndClearsSession() {
        final int[] starts = new int[1];
        Session session = new Session() {
            @Override
            public void start() {
                starts[0]++;
            }
        };
        SessionOwner owner = new SessionOwner();
        SessionCallback callback = new SessionCallback(owner);

        // Setting a session stores it on the owner and starts it exactly once; a reset then clears
        // the owner's reference.
        callback.onSessionSet(session);
        assertSame(session, owner.session);
        assertEquals(1, starts[0]);

        callback.onReset();
        assertNull(owner.session);
    }
}
