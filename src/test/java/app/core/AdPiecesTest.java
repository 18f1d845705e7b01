/*
 * Robolectric tests for separate ad-side pieces: an AdController driven by a fake loader, the link
 * sharing of CallbackChain copies, and the JSON-described bundle of shared-preference signals.
 * They also cover jittered retry delays and a bit-sliced round function checked one lane at a
 * time. The preference test writes real preferences and loads the SettingsReader singleton; the
 * other tests build only their own objects.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AdPiecesTest {

    /**
     * Records each listener callback as a string, so a test can compare the whole sequence with
     * one assertion.
     */
    private static final class Recorder implements AdEventListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            events.add("failed " + errorCode);
        }
    }

    /**
     * Builds a controller whose loader posts the given ad to the holder before returning the task.
     * So when loadAd returns, loading is done and the listeners have been told. A null ad makes
     * the load fail.
     */
    private static AdController controller(Object ad, LoadCallback callback, Recorder listener, Recorder events) {
        Context context = RuntimeEnvironment.getApplication();
        AdRequestLoaderAdapter adapter = new AdRequestLoaderAdapter(context, (request, holder) -> {
            holder.post(ad);
            return new LoadTask(holder);
        });
        Bundle settings = new Bundle();
        settings.putString("format", "banner");
        return new AdController(context, new AdEnvironment(adapter, callback), new AdConfig("unit-1", new Key(), settings), listener, events);
    }

    @Test
    public void loadReportsStateAndResultToListeners() {
        Recorder listener = new Recorder();
        Recorder events = new Recorder();
        List<LoadHandle> handles = new ArrayList<>();
        AdBase ad = () -> "TestAdapter";
        AdController loaded = controller(ad, handles::add, listener, events);
        loaded.loadAd(new AdRequest());
        // The load callback receives exactly one handle per load, and the loading flag is already
        // off.
        assertEquals(1, handles.size());
        assertFalse(loaded.isLoading());
        assertEquals("unit-1", loaded.getAdUnitId());
        assertEquals("TestAdapter", loaded.getMediationName());
        assertEquals("[loaded]", listener.events.toString());
        assertEquals("[loaded]", events.events.toString());

        Recorder failed = new Recorder();
        AdController empty = controller(null, handles::add, failed, new Recorder());
        empty.loadAdWithFlags(new AdRequest(), 0);
        // With nothing posted, the failure listener receives code 3 and no mediation name is set.
        assertEquals("[failed 3]", failed.events.toString());
        assertEquals(null, empty.getMediationName());
    }

    @Test
    public void callbackChainPassesValueToLastLink() {
        List<String> order = new ArrayList<>();
        CallbackChain source = new CallbackChain(() -> order.add("host"));
        // The copy is made before the listener and result are set on the source, yet it still
        // reaches both. So a copy shares the source's links rather than taking a snapshot of them.
        CallbackChain copy = CallbackChain.copyOf(source);
        source.listenerRef.set(value -> order.add("value " + value));
        source.setResult(() -> order.add("result"));
        copy.dispatchValue(7);
        copy.notifyHost();
        // The value is dispatched first, then the host is notified, then the result set on the
        // source runs.
        assertEquals("[value 7, host, result]", order.toString());
    }

    @Test
    public void prefsBundleSignalFollowsJsonDescription() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putInt("volume", 7).putString("name", "oof").commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("premium", true).commit();
        // Each entry maps a preference key (sk, with an optional file name before the slash) to a
        // bundle key (bk) and a type. Per the assertions, 0 reads a boolean, 1 a string and 2 an
        // int. The wrongKind entry asks for an int from a string preference and the deep entry has
        // two slashes. Both are left out, which is why the bundle holds 3 keys.
        String description = "[{\"bk\":\"vol\",\"sk\":\"settings/volume\",\"type\":2},"
                + "{\"bk\":\"prem\",\"sk\":\"premium\",\"type\":0},"
                + "{\"bk\":\"n\",\"sk\":\"settings/name\",\"type\":1},"
                + "{\"bk\":\"wrongKind\",\"sk\":\"settings/name\",\"type\":2},"
                + "{\"bk\":\"deep\",\"sk\":\"a/b/c\",\"type\":1}]";
        SettingsReader.getInstance().load(new JSONObject().put("gads:shared_pref_signals", description));
        // Runs each task on the calling thread and returns an already completed future, so the get
        // calls below never block.
        Dependency direct = new Dependency() {
            @Override
            public <T> ListenableFuture<T> submit(Callable<T> task) {
                try {
                    return Futures.immediateFuture(task.call());
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
        Task<Bundle> signal = new PrefsBundleProvider(direct, context).get().get();
        Bundle request = new Bundle();
        signal.applyTo(request);
        Bundle shared = request.getBundle("shared_pref");
        assertEquals(3, shared.size());
        assertEquals(7, shared.getInt("vol"));
        assertTrue(shared.getBoolean("prem"));
        assertEquals("oof", shared.getString("n"));
    }

    @Test
    public void jitteredBackoffUsesTheGivenJitter() {
        // The base delay doubles per attempt: 1000, 2000, 4000, 8000 and 16000 for attempts 0 to
        // 4. With jitter 0 the delay is exactly the base.
        JitteredBackoff none = new JitteredBackoff(attempt -> 1000L << attempt, 0);
        JitteredBackoff half = new JitteredBackoff(attempt -> 1000L << attempt, 0.5);
        for (int attempt = 0; attempt < 5; attempt++) {
            long base = 1000L << attempt;
            assertEquals(base, none.nextDelay(attempt));
            long delay = half.nextDelay(attempt);
            // Jitter 0.5 keeps the delay within half the base either way. For attempt 2 (base
            // 4000) that is at least 2000 and below 6000.
            assertTrue(delay + " for " + base, delay >= base / 2 && delay < base * 3 / 2);
        }
        try {
            // A jitter above 1 must be rejected by the constructor with IllegalArgumentException.
            new JitteredBackoff(attempt -> 1000L, 1.5);
            fail("a jitter above 1 is refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void roundFunctionMixesEachBitLaneIndependently() throws Exception {
        Field[] fields = BitState.class.getFields();
        // BitState exposes 154 public long fields; checking the count guards against reflection
        // missing any of them.
        assertEquals(154, fields.length);
        // A fixed seed keeps the random state, and any failure, repeatable.
        Random random = new Random(9);
        BitState all = new BitState();
        for (Field field : fields) {
            field.setLong(all, random.nextLong());
        }
        int lane = 37;
        BitState single = new BitState();
        for (Field field : fields) {
            // single holds only bit 37 of each field of all, with every other bit zero.
            field.setLong(single, (field.getLong(all) >>> lane) & 1L);
        }
        new RoundFunction(all, (byte) 0).transform(null, null);
        new RoundFunction(single, (byte) 0).transform(new byte[0], null);
        for (Field field : fields) {
            long expected = (field.getLong(all) >>> lane) & 1L;
            // After the same round, lane 37 of the full state must equal the single-lane state. So
            // no bit in that lane was mixed with bits from other lanes.
            assertEquals(field.getName(), expected, field.getLong(single));
        }
    }
}
