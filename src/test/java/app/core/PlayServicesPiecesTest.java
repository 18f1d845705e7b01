/*
 * Tests pieces built around platform services: parcelable round trips, flag values read from a
 * content provider, a listener attached once a pending result is set, a cached key-value lookup
 * through a ContentResolver, module version selection, and a measurement call that fails remotely.
 * RowsProvider stands in for the services' content providers. It is registered under the authority
 * each test needs and answers from a static map, so a test changes the data simply by putting
 * rows. The map is cleared before every test, so rows never carry over.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesPiecesTest {
    /** A provider answering rows of key and value from ROWS: one key when asked for one, else all. */
    public static class RowsProvider extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates and the test share the same rows.
         */
        static final Map<String, String> ROWS = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
            for (Map.Entry<String, String> row : ROWS.entrySet()) {
                // The first selection argument picks one key, and null arguments return every row,
                // so the same provider serves both single-key and bulk queries.
                if (args == null || args[0].equals(row.getKey())) {
                    cursor.addRow(new Object[] {row.getKey(), row.getValue()});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearRows() {
        RowsProvider.ROWS.clear();
    }

    @Test
    public void parcelablesRoundTripThroughTheirCreators() {
        Parcel parcel = Parcel.obtain();
        new SettingsSnapshot("adapter", true, 7, "ready").writeToParcel(parcel, 0);
        // Writing leaves the parcel positioned at its end, so it must be rewound before the
        // creator reads it.
        parcel.setDataPosition(0);
        SettingsSnapshot snapshot = SettingsSnapshot.CREATOR.createFromParcel(parcel);
        assertEquals("adapter", snapshot.name);
        assertTrue(snapshot.enabled);
        assertEquals(7, snapshot.level);
        assertEquals("ready", snapshot.tag);

        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "text/plain");
        headers.put("X-Id", "9");
        Parcel first = Parcel.obtain();
        // A LinkedHashMap keeps header order fixed, so both writes below produce comparable bytes.
        StringMapParcel.fromResponse(new Response<Void>("req-1", headers)).writeToParcel(first, 0);
        first.setDataPosition(0);
        Parcel second = Parcel.obtain();
        StringMapParcel.CREATOR.createFromParcel(first).writeToParcel(second, 0);
        // Read-then-write must reproduce the first parcel byte for byte.
        assertArrayEquals(first.marshall(), second.marshall());
    }

    @Test
    public void flagReadsStoredValueOrDefault() {
        // Registering the provider under this authority lets Flag reach it once Flag.init has the
        // context.
        Robolectric.buildContentProvider(RowsProvider.class).create("com.google.android.gms.phenotype");
        Flag.init(context);
        // With no rows stored, each flag falls back to its own default: true here, false for the
        // next one, and 5 for the long flag.
        assertTrue(new ConfigCacheFlag().isEnabled());
        assertFalse(new AppLaunchOrderingFlags().isEnabled());
        Flag<Long> longFlag = Flag.longFlag(new FlagStore(PackageNames.of("pkg")), "measurement.id.x", 5L);
        assertEquals(5L, (long) longFlag.get());

        RowsProvider.ROWS.put("measurement.service.audience.invalidate_config_cache_after_app_unisntall", "false");
        RowsProvider.ROWS.put("measurement.app_launch.event_ordering_fix", "true");
        RowsProvider.ROWS.put("measurement.id.x", "42");
        // The same flag objects now see the stored rows, so values are read from the provider on
        // each call rather than once.
        assertFalse(new ConfigCacheFlag().isEnabled());
        assertTrue(new AppLaunchOrderingFlags().isEnabled());
        assertEquals(42L, (long) longFlag.get());
    }

    @Test
    public void filteredFlagListenerIsRegisteredOnTheFetchedResult() {
        PendingResult<ClientResult> fetched = new PendingResult<>();
        FlagListenerHolder holder = new FlagListenerHolder(() -> fetched);
        Dispatcher<ClientResult> listener = (result, params) -> { };
        holder.addFilteredListener("key", listener);
        ClientResult result = new ClientResult();
        // The listener was added before the result existed. Setting the result is what attaches it
        // under its key.
        fetched.set(result);
        assertSame(listener, result.dispatchers.get("key"));
    }

    @Test
    public void gservicesReadsResolverAndReloadsAfterChange() {
        Robolectric.buildContentProvider(RowsProvider.class).create("com.google.android.gsf.gservices");
        ContentResolver resolver = context.getContentResolver();
        RowsProvider.ROWS.put("ads:enabled", "1");
        assertEquals("1", Gservices.getString(resolver, "ads:enabled"));
        // A key with no row gives null.
        assertNull(Gservices.getString(resolver, "ads:missing"));

        RowsProvider.ROWS.put("ads:enabled", "0");
        // The old value is still returned after the row changed, because values are cached.
        assertEquals("1", Gservices.getString(resolver, "ads:enabled"));
        // A change notification on the content URI makes the next lookup read the provider again,
        // which returns "0".
        resolver.notifyChange(Gservices.CONTENT_URI, null);
        assertEquals("0", Gservices.getString(resolver, "ads:enabled"));
    }

    @Test
    public void moduleLoaderChoosesRemoteLocalOrNeither() {
        // Remote 3 against local 2 gives selection 1. Remote 0 with local 2 gives -1 and keeps the
        // local version. Both 0 gives 0.
        assertEquals(1, select(3, 2).selection);
        DynamiteModule.VersionPolicy.SelectionResult local = select(0, 2);
        assertEquals(-1, local.selection);
        assertEquals(2, local.localVersion);
        assertEquals(0, select(0, 0).selection);
    }

    private DynamiteModule.VersionPolicy.SelectionResult select(int remote, int local) {
        return new ModuleLoader().selectModule(context, "module", new DynamiteModule.VersionPolicy.IVersions() {
            @Override
            public int getRemoteVersion(Context context, String moduleId, boolean remoteVersion) {
                return remote;
            }

            @Override
            public int getLocalVersion(Context context, String moduleId) {
                return local;
            }
        });
    }

    @Test
    public void measurementTaskAnswersReceiverWithNullOnFailure() {
        // Starts as "unset", so a null afterwards shows the callback ran and passed null.
        String[] received = {"unset"};
        MeasurementClient client = new MeasurementClient(new MeasurementService() {
            @Override
            public void getCachedAppInstanceId(AppIdReceiver receiver) throws RemoteException {
                throw new RemoteException();
            }

            @Override
            public void getMaxUserProperties(String packageName, BundleReceiver receiver) {
            }
        });
        // The service throws RemoteException, and the callback still receives an answer, which is
        // null.
        new AppIdCallback(client, id -> received[0] = id).run();
        assertNull(received[0]);
    }
}
