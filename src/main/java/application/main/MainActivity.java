/*
 * Runs the app's main screen. attachBaseContext loads the "prefs" shared preferences and wraps the
 * context in the saved language before the activity is created. onCreate then builds the
 * controller, adds the HostContext fragment, chains a remote config fetch and activation, and,
 * when offline without removed ads, pushes a consent screen onto the back stack. A local broadcast
 * receiver pops that screen once connectivity returns. Toolbar items, permission results and the
 * write-settings activity result all act on the HostContext's selectedSound and its export tasks.
 * The public static fields hold values only after attachBaseContext and onCreate have run.
 */
package application.main;

import app.core.ActivateContinuation;
import app.core.ActivityHooks;
import app.core.AdSettings;
import app.core.AppInitializer;
import app.core.AppStorage;
import app.core.AsyncRunner;
import app.core.BaseActivity;
import app.core.ConfigDefaults;
import app.core.ConfigFetcher;
import app.core.ConsentFragment;
import app.core.DebugMode;
import app.core.FetchTaskFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.core.AppState;
import app.core.LicensesFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.core.MainController;
import app.core.PremiumManager;
import app.core.RemoteConfig;
import app.core.RequestConfig;
import app.core.ResultListener;
import app.core.SettingsTask;
import app.core.SoundPickerFragment;
import app.core.HostContext;
import app.core.LabelProvider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.sweettangerine.oof.R;

import java.util.Locale;

import application.main.sound.SoundService;
import application.main.util.ConnectivityReceiver;

public class MainActivity extends BaseActivity {
    /**
     * Assigned in onCreate; the fetch success listener reads its values through
     * contentFragment.activity.remoteConfig rather than through this field directly.
     */
    public RemoteConfig remoteConfig;

    /**
     * Stays false until the 5000 ms Handler post in onCreate calls markDelayElapsed, so a
     * reconnect within the first five seconds never shows the notifier.
     */
    private boolean delayElapsed = false;

    /**
     * Registered in onCreate with LocalBroadcastManager for packageName + ".CONNECTIVITY_CHANGE"
     * and unregistered in onDestroy, so it only fires while this instance is alive.
     */
    private final BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // Connectivity is back, so pop the offline consent screen that onCreate pushed, if it
            // is on the back stack; other screens stay. Popping after state is saved throws
            // IllegalStateException, so both branches check isStateSaved().
            if (ConnectivityReceiver.connected) {
                // If we're on Android 4.2 and up and activity not destroyed
                if (ConsentFragment.legacyApi ? !isFinishing() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                        !isDestroyed() && !getSupportFragmentManager().isStateSaved()
                        : !isFinishing() && !getSupportFragmentManager().isStateSaved()) {
                    // With POP_BACK_STACK_INCLUSIVE the named entry and everything above it are
                    // removed, and the call returns true only if that entry existed, so the drawer
                    // is unlocked only when the consent screen was really on the stack.
                    if (getSupportFragmentManager().popBackStackImmediate("vlsktuouuzzcpyqqtefmo", FragmentManager.POP_BACK_STACK_INCLUSIVE))
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                }
                // The notifier is shown only when the ad status is not -1, the notifier and sound
                // fragment exist, and five seconds have passed since onCreate.
                if (AppState.status != -1 && contentFragment.soundNotifier != null) {
                    if (delayElapsed && contentFragment.soundFragment != null)
                        contentFragment.soundNotifier.show();
                }
            }
        }
    };

    /**
     * Called only from the Handler posted in onCreate, and nothing shown resets the flag, so once
     * true it stays true for this instance.
     */
    private void markDelayElapsed() {
        delayElapsed = true;
        // This code will execute after 5 seconds
    }

    /**
     * Both are static and assigned in attachBaseContext from the private "prefs" file; onCreate
     * reads "removedAds" and onBackPressed reads "playInBackground" from them.
     */
    public static SharedPreferences.Editor prefsEditor;
    public static SharedPreferences prefs;

    public static Resources resources;
    public static LayoutInflater layoutInflater;
    public static String packageName;
    public DrawerLayout drawerLayout;

    public MainController mainController;

    /**
     * Runs before onCreate, so prefs must be opened here to read "locale", which falls back to the
     * device language, for example "de" on a German device with nothing saved. Below Lollipop the
     * base context is passed on unwrapped. resources is read after super so it comes from the
     * possibly wrapped context.
     */
    @Override
    public void attachBaseContext(Context baseContext) {
        prefs = baseContext.getSharedPreferences("prefs", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        String curLanguage = prefs.getString("locale", Locale.getDefault().getLanguage());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) baseContext = LabelProvider.wrap(curLanguage, baseContext);
        super.attachBaseContext(baseContext);
        resources = getResources();
        DebugMode.setEnabled(true);
        AppInitializer.init(this);
        // Set to the absolute path of the app's private files directory, after
        // super.attachBaseContext so getFilesDir has a context to use.
        AppStorage.basePath = getFilesDir().getAbsolutePath();
    }

    /**
     * Read from the launch intent's "instrumentedTest" extra in onCreate; when true, onCreate
     * calls configure(0) and never pushes the offline consent screen.
     */
    public static boolean isInstrumentedTest;
    public HostContext contentFragment;

    /**
     * Replaces the parent layout with a LicensesFragment carrying the given location, under
     * back-stack name "legal", so Back or any toolbar item pops it; the drawer stays locked closed
     * until one of those pops unlocks it.
     */
    public final void showLegal(final String location) {
        LicensesFragment fragment = new LicensesFragment();
        Bundle args = new Bundle();
        args.putString("location", location);
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_main_parent_layout, fragment);
        transaction.addToBackStack("legal");
        transaction.commit();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Handles only request 200. RESULT_OK exports at once; RESULT_CANCELED rechecks canWrite,
     * because the permission may have been granted before the user backed out; any other result
     * code does nothing. super is called for every request code so the base class still receives
     * each result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        HostContext player = contentFragment;
        // Request 200 is the write-settings screen opened from onRequestPermissionsResult.
        if (requestCode == 200) {
            if (resultCode != RESULT_OK) {
                if (resultCode == RESULT_CANCELED) {
                    if (!Settings.System.canWrite(player.getActivity().getApplicationContext())) {
                        Toast.makeText(player.getActivity(), LabelProvider.get().permissionDenied, Toast.LENGTH_SHORT).show();
                    } else {
                        player.soundTaskRunner.exportAsType(player.selectedSound);
                    }
                }
            } else {
                player.soundTaskRunner.exportAsType(player.selectedSound);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks in order: a pushed screen (legal or consent) is popped and the drawer unlocked; an
     * open drawer is closed; with "playInBackground" on and SoundService.playCount above zero the
     * home screen is started instead of finishing; otherwise default back handling.
     */
    @Override
    public void onBackPressed() {
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStack();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            return;
        }
        if (contentFragment.drawerLayout.isDrawerOpen(GravityCompat.START))
            contentFragment.drawerLayout.closeDrawer(GravityCompat.START);
        else if (prefs.getBoolean("playInBackground", false) && SoundService.playCount > 0) {
            final Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        } else super.onBackPressed();
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Passing null discards any saved state, so no fragments are restored and contentFragment,
        // null on a new instance, is always created and added below.
        super.onCreate(null);
        isInstrumentedTest = getIntent().getBooleanExtra("instrumentedTest", false);
        packageName = getApplicationContext().getPackageName();
        new LabelProvider(this);
        layoutInflater = getLayoutInflater();
        mainController = new MainController(this);
        if (isInstrumentedTest) mainController.configure(0);
        setContentView(R.layout.vecgblzapbnjpjvdsajitqhgnq);
        drawerLayout = this.findViewById(R.id.drawer_layout);
        // premium is reset to false on each creation, while adsRemoved comes from the stored
        // "removedAds" flag and defaults to false.
        PremiumManager.premium = false;
        PremiumManager.adsRemoved = prefs.getBoolean("removedAds", false);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(changeReceiver, new IntentFilter(packageName + ".CONNECTIVITY_CHANGE"));
        ActivityHooks.register(this, new ActivityHooks.Listener() {

        });
        remoteConfig = RemoteConfig.getInstance();
        RequestConfig.Builder configRequest = new RequestConfig.Builder();
        // Minimum fetch interval of 3600 seconds, one hour, passed into the settings task that
        // runs on the remote config executor.
        configRequest.intervalSeconds = 3600;
        RequestConfig requestConfig = new RequestConfig(configRequest, (byte) 0);
        AsyncRunner.call(remoteConfig.executor, SettingsTask.create(remoteConfig, requestConfig));
        remoteConfig.setDefaults(ConfigDefaults.fromXml(remoteConfig.context, R.xml.xeuemslpvyphfcxfysmzfsoldw));
        final RemoteConfig config = remoteConfig;
        final ConfigFetcher fetcher = config.fetcher;
        long interval = fetcher.metadataClient.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetcher.DEFAULT_MINIMUM_FETCH_INTERVAL);
        // Developer mode in the fetcher's metadata preferences forces an interval of 0, so
        // fetchIfCacheExpired treats any cache as expired; otherwise the stored
        // "minimum_fetch_interval_in_seconds" or DEFAULT_MINIMUM_FETCH_INTERVAL applies.
        final long fetchInterval = fetcher.metadataClient.preferences.getBoolean("is_developer_mode_enabled", false) ? 0L : interval;
        // Fetch and activate the remote values, then apply the ad limits and timers from them
        fetcher.fetchedConfigs.get()
                .continueWithTask(fetcher.executor, task -> ConfigFetcher.fetchIfCacheExpired(fetcher, fetchInterval, task))
                .onSuccessTask(FetchTaskFactory.create())
                .onSuccessTask(config.executor, new ActivateContinuation(config))
                .addOnSuccessListener(new ResultListener() {
                    @Override
                    public final void onResult(Object result) {
                        // The result is cast to Boolean and values are applied only when it is
                        // true. maxAdCount is set even when soundNotifier is null, but the four
                        // notifier timings are skipped until a notifier exists. Each long is
                        // narrowed to int, so values beyond the int range wrap.
                        if ((Boolean) result) {
                            AdSettings.maxAdCount = (int) contentFragment.activity.remoteConfig.getLong("max_count_ad");
                            if (contentFragment.soundNotifier == null) return;
                            contentFragment.soundNotifier.showDelay = (int) contentFragment.activity.remoteConfig.getLong("interstitial_show_delay");
                            contentFragment.soundNotifier.maxAdCountAccommodated = (int) contentFragment.activity.remoteConfig.getLong("max_count_ad_accommodated");
                            contentFragment.soundNotifier.timer = (int) contentFragment.activity.remoteConfig.getLong("interstitial_timer");
                            contentFragment.soundNotifier.timerAccommodated = (int) contentFragment.activity.remoteConfig.getLong("interstitial_timer_accommodated");
                        }
                    }
                });

        // contentFragment is always null here because onCreate runs once per instance and state is
        // discarded above, so a new HostContext is added on every creation.
        if (contentFragment == null) {
            contentFragment = new HostContext();
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_main_parent_layout, contentFragment);
            transaction.commit();
        }

        // onDestroy dereferences networkReceiver unconditionally, so it must be assigned during
        // onCreate.
        networkReceiver = new ConnectivityReceiver(this);

        // The consent screen is pushed under the same back-stack name that changeReceiver pops,
        // and the drawer is locked closed until that pop or a Back press unlocks it.
        if (!ConnectivityReceiver.isConnected(getApplicationContext()) && !PremiumManager.adsRemoved && !isInstrumentedTest) {
            ConsentFragment consentFragment = new ConsentFragment(contentFragment);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.activity_main_parent_layout, consentFragment);
            transaction.addToBackStack("vlsktuouuzzcpyqqtefmo");
            transaction.commit();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        // The Handler is created on the main thread here, so markDelayElapsed runs on the same
        // thread that changeReceiver reads delayElapsed from.
        new Handler().postDelayed(this::markDelayElapsed, 5000); // Delay of 5 seconds
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, final ContextMenu.ContextMenuInfo menuInfo) {
        // Forwards to soundFragment without a null check, so it must already exist when a context
        // menu is requested.
        contentFragment.soundFragment.onCreateContextMenu(menu, view, menuInfo);
    }

    private ConnectivityReceiver networkReceiver;

    @Override
    public void onDestroy() {
        // The network callback exists only from Lollipop on, so it is unregistered only there; the
        // broadcast receiver is removed on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            networkReceiver.connectivityManager.unregisterNetworkCallback(networkReceiver.networkCallback);
        networkReceiver.activity.unregisterReceiver(networkReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(changeReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // When any screen is pushed, every toolbar item just pops it and unlocks the drawer
        // instead of acting. The method returns true in all cases, so the item is always reported
        // as handled.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStackImmediate();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            final SoundPickerFragment fragment = contentFragment.soundFragment;
            final int itemId = item.getItemId();
            if (itemId != R.id.toolbar_menu_timer) {
                switch (itemId) {
                    case R.id.toolbar_menu_alarm:
                        // selectedSound is set before the permission check because
                        // onRequestPermissionsResult and onActivityResult read it later to choose
                        // the export once permission arrives.
                        fragment.host.selectedSound = "alarm";
                        if (PremiumManager.adsRemoved) {
                            // exportAsType runs only when ensureWritePermission("both") returns true.
                            if (fragment.selection.ensureWritePermission("both"))
                                fragment.selection.exportAsType(fragment.host.selectedSound);
                        } else {
                            // Without removed ads each tone item opens the purchase dialog with a
                            // key naming that tone, for example "tone:alarm", and nothing is
                            // exported.
                            fragment.host.premiumManager.showPurchaseDialog(null, "tone:alarm");
                        }
                        break;
                    case R.id.toolbar_menu_notification:
                        fragment.host.selectedSound = "notification";
                        if (PremiumManager.adsRemoved) {
                            if (fragment.selection.ensureWritePermission("both"))
                                fragment.selection.exportAsType(fragment.host.selectedSound);
                        } else {
                            fragment.host.premiumManager.showPurchaseDialog(null, "tone:notification");
                        }
                        break;
                    case R.id.toolbar_menu_ringtone:
                        fragment.host.selectedSound = "ringtone";
                        if (PremiumManager.adsRemoved) {
                            if (fragment.selection.ensureWritePermission("both"))
                                fragment.selection.exportAsType(fragment.host.selectedSound);
                        } else {
                            fragment.host.premiumManager.showPurchaseDialog(null, "tone:ringtone");
                        }
                        break;
                    case R.id.toolbar_menu_savesound:
                        fragment.host.selectedSound = "save_sound";
                        if (PremiumManager.adsRemoved) {
                            // Saving asks only for "storage" permission and calls startExport
                            // rather than exportAsType.
                            if (fragment.selection.ensureWritePermission("storage"))
                                fragment.selection.startExport();
                        } else {
                            fragment.host.premiumManager.showPurchaseDialog(null, "save_sound");
                        }
                        break;
                    case R.id.toolbar_menu_sharesound:
                        fragment.host.selectedSound = "share_sound";
                        if (PremiumManager.adsRemoved) {
                            // Sharing runs with no permission check when ads are removed.
                            fragment.selection.shareSong();
                        } else {
                            fragment.host.premiumManager.showPurchaseDialog(null, "share_sound");
                        }
                }
            } else {
                // The timer item skips the switch and shows the timer controller regardless of
                // adsRemoved.
                fragment.timerController.show();
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String permissions[], final int[] grantResults) {
        final HostContext player = contentFragment;
        switch (requestCode) {
            case 0:
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied. With request 0 granted, "save_sound" starts the export and any other
                // selection is exported as its type.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (player.selectedSound.equals("save_sound")) player.soundTaskRunner.startExport();
                    else player.soundTaskRunner.exportAsType(player.selectedSound);
                }
                else Toast.makeText(player.getActivity(), LabelProvider.get().permissionDenied, Toast.LENGTH_SHORT).show();
                return;

            case 1:
                // Request 1 being granted is not enough: without write-settings access the system
                // settings screen for this package opens with request code 200, which
                // onActivityResult handles.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(player.getActivity(), LabelProvider.get().permissionDenied, Toast.LENGTH_SHORT).show();
                } else {
                    if (!Settings.System.canWrite(player.getActivity().getApplicationContext())) {
                        final Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + player.getActivity().getPackageName()));
                        player.getActivity().startActivityForResult(intent, 200);
                    } else {
                        // With write access already held, a "save_sound" selection does nothing
                        // here.
                        if (!player.selectedSound.equals("save_sound")) player.soundTaskRunner.exportAsType(player.selectedSound);
                    }
                }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
} // end public class MainActivity
