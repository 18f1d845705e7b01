/*
 * Wraps one BillingClient. Purchase updates, connection reports and SKU results reach their
 * callbacks through the main-thread Handler, while purchases and acknowledgements go straight to
 * the client on the caller's thread.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import QSwejo.BillingClient;
import QSwejo.HosUo;
import QSwejo.NWLgN;
import QSwejo.VqkH;

/** Connects to the billing client on creation and reports back to the premium manager on the main thread, after the call returns. */
public final class BillingClientWrapper {
    public interface Listener {
        void onBillingConnected();

        void onPurchasesUpdated(List<VqkH> purchases, int responseCode);
    }

    public interface SkuDetailsCallback {
        void onSkuDetails(HosUo result, List<NWLgN> skuDetails);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    public BillingClient client;

    public BillingClientWrapper(Activity activity, Listener listener) {
        // The listener gets the purchase list, with the result's dfDiO value as the response code.
        client = new BillingClient((result, purchases) -> main.post(() -> listener.onPurchasesUpdated(purchases, result.dfDiO)));
        // A client ended before the report arrives (the screen was recreated at once) reports nothing.
        client.startConnection(() -> main.post(() -> { if (client != null) listener.onBillingConnected(); }));
    }

    public void querySkuDetails(String type, List<String> skus, SkuDetailsCallback callback) {
        List<NWLgN> details = client.querySkuDetails(type, skus);
        // Posting runs the callback only after querySkuDetails has returned, even on the main
        // thread; the query itself runs synchronously on the caller's thread.
        main.post(() -> callback.onSkuDetails(new HosUo(0, ""), details));
    }

    public void launchPurchase(NWLgN sku) {
        client.launchBillingFlow(sku);
    }

    public void acknowledge(VqkH purchase) {
        client.acknowledgePurchase(purchase);
    }
}
