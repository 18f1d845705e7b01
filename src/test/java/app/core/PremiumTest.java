/*
 * Drives the premium purchase flow and the ad setup of the main screen under Robolectric. Each
 * test launches the screen through MainScreenTest first and tears every screen down afterwards.
 * Purchases go through a fake billing client whose static price and completePurchase hook decide
 * what the store answers. Results are read back from toasts, the latest dialog, the "removedAds"
 * preference and static flags. Remote configuration is fed by writing a template file and pointing
 * the fetcher's metadata preferences at it before a fresh launch.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.sweettangerine.oof.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;

import QSwejo.VqkH;
import application.main.MainActivity;
import application.main.util.ConnectivityReceiver;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private MainActivity activity;
    private PremiumManager premium;

    @Before
    public void start() throws InterruptedException {
        // These flags are static and outlive a test in the same JVM, so they are reset before
        // every launch: extraction is not in progress and ads are not removed.
        AssetZipExtractor.extracting = false;
        PremiumManager.adsRemoved = false;
        activity = MainScreenTest.launch();
        premium = activity.contentFragment.premiumManager;
    }

    /**
     * Runs after every test, so changes to the screens and to the fake price never leak into the
     * next one.
     */
    @After
    public void destroy() {
        MainScreenTest.destroyAll();
        // aPriceWithoutCurrencyShowsThePiracyNotice changes this static price, so it is put back
        // here to keep later tests seeing "$1.49".
        QSwejo.BillingClient.price = "$1.49";
    }

    /**
     * Searches only the most recently shown dialog, so it must be called after the
     * showPremiumDialog or showPurchaseDialog call that opened the dialog being inspected.
     */
    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void idle() {
        // Runs every message already queued on the main looper, so billing callbacks and toasts
        // posted by a click take effect before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyShowsTheStorePriceAndTheStoreAnswersUnpaid() {
        premium.showPremiumDialog();
        // The default fake price reaches the dialog's price field unchanged.
        assertEquals("$1.49", ((TextView) dialogView(R.id.premiumPrice)).getText().toString());
        dialogView(R.id.purchase_button).performClick();
        idle();
        // The fake store does not report the purchase as paid, so the click ends in the purchase
        // error toast and the flag is never stored.
        assertEquals(LabelProvider.get().purchaseErrorMessage, ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.prefs.getBoolean("removedAds", false));
    }

    @Test
    public void buyingOfflineIsRefused() {
        // The flag is static, so it is set back to true at the end of the test.
        ConnectivityReceiver.connected = false;
        premium.showPremiumDialog();
        dialogView(R.id.purchase_button).performClick();
        // No idle is needed here because the offline refusal is shown at once inside the click.
        assertEquals(LabelProvider.get().piracyNotAvailable, ShadowToast.getTextOfLatestToast());
        ConnectivityReceiver.connected = true;
    }

    @Test
    public void aPriceWithoutCurrencyShowsThePiracyNotice() throws InterruptedException {
        // The screen is relaunched after the price change so that a new premium manager is built
        // against "1.49".
        MainScreenTest.destroyAll();
        QSwejo.BillingClient.price = "1.49";
        premium = MainScreenTest.launch().contentFragment.premiumManager;
        premium.showPremiumDialog();
        dialogView(R.id.purchase_button).performClick();
        idle();
        // With no currency symbol in the price, the purchase ends in the piracy dialog rather than
        // a toast.
        assertEquals(LabelProvider.get().piracyConfirmedHeader, ((TextView) dialogView(R.id.pirate_title)).getText().toString());
    }

    @Test
    public void aReportedPurchaseRemovesTheAds() {
        // Makes the fake client report a completed "remove_ads" purchase as the store would.
        premium.billing.client.completePurchase("remove_ads");
        idle();
        assertTrue(PremiumManager.adsRemoved);
        assertTrue(MainActivity.prefs.getBoolean("removedAds", false));
        // Removing ads also leaves the playback state inactive and renames the navigation menu
        // item to "Premium".
        assertFalse(PlaybackState.active);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals("Premium", nav.getMenu().findItem(R.id.menuitem_premium).getTitle().toString());
    }

    @Test
    public void purchaseResultCodes() {
        // BillingListener is an inner class, so it is created through the existing manager.
        PremiumManager.BillingListener listener = premium.new BillingListener();
        // Code 1 with no purchases gives the generic purchase error toast.
        listener.onPurchasesUpdated(Collections.emptyList(), 1);
        assertEquals(LabelProvider.get().purchaseErrorMessage, ShadowToast.getTextOfLatestToast());
        // Any other failing code is shown after the unknown-error prefix, here the prefix followed
        // by "3".
        listener.onPurchasesUpdated(Collections.emptyList(), 3);
        assertEquals(LabelProvider.get().unknownErrorPrefix + 3, ShadowToast.getTextOfLatestToast());
        VqkH pending = new VqkH("remove_ads", 2);
        // Given a purchase of "remove_ads" in the list, code 7 still removes the ads and
        // acknowledges that purchase.
        listener.onPurchasesUpdated(Collections.singletonList(pending), 7);
        assertTrue(PremiumManager.adsRemoved);
        assertTrue(pending.acknowledged);
    }

    @Test
    public void watchVideoWithoutALoadedAdSaysSo() {
        // The null argument and the "button:3" tag open the purchase dialog that offers the
        // rewarded video.
        premium.showPurchaseDialog(null, "button:3");
        dialogView(R.id.watch_video).performClick();
        assertEquals(LabelProvider.get().adUnavailable, ShadowToast.getTextOfLatestToast());
        // The rewarded ad object exists, so the toast comes from it having no loaded ad, not from
        // it being missing.
        assertNotNull(activity.contentFragment.soundNotifier.rewardedAd);
    }

    @Test
    public void adsAreAskedForAndStayHiddenWithoutFill() {
        // Moves the main looper clock forward one second so ad requests scheduled within that
        // second have run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNotNull(PlaybackState.interstitialAd);
        assertNotNull(activity.contentFragment.soundNotifier.adHolder);
        // The fake ads never fill, so the banner layout stays GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_banner).getVisibility());
    }

    /** Starts the main screen anew with a remote template of these key=value lines, fetched at once. */
    private static MainActivity launchWithTemplate(String lines) throws Exception {
        // Screens are destroyed first so the following launch starts fresh and reads the new
        // template.
        MainScreenTest.destroyAll();
        File template = new File(RuntimeEnvironment.getApplication().getFilesDir(), "template");
        try (FileWriter out = new FileWriter(template)) {
            out.write(lines);
        }
        // commit writes the preferences synchronously, so the source path and developer mode are
        // in place before the launch fetches.
        RemoteConfig.getInstance().fetcher.metadataClient.preferences.edit()
            .putString("template_source", template.getPath()).putBoolean("is_developer_mode_enabled", true).commit();
        return MainScreenTest.launch();
    }

    @Test
    public void remoteConfigValuesReachTheAdTimers() throws Exception {
        MainActivity configured = launchWithTemplate("interstitial_timer=90\nmax_count_ad=4\n");
        // Both template values reach the running screen, the timer on the sound notifier and the
        // count in AdSettings.
        assertEquals(90, configured.contentFragment.soundNotifier.timer);
        assertEquals(4, AdSettings.maxAdCount);
        // showDelay is not in the template and stays at 500.
        assertEquals(500, configured.contentFragment.soundNotifier.showDelay);
    }

    @Test
    public void remoteConfigValuesApplyWithAdsRemoved() throws Exception {
        // Marks ads as removed before the relaunch.
        MainActivity.prefs.edit().putBoolean("removedAds", true).commit();
        MainActivity configured = launchWithTemplate("max_count_ad=7\n");
        // With ads removed no sound notifier is built, yet the configured ad count is still
        // applied.
        assertEquals(null, configured.contentFragment.soundNotifier);
        assertEquals(7, AdSettings.maxAdCount);
    }
}
