package app.core;

import android.app.Activity;

import java.util.List;

import QSwejo.BillingClient;
import QSwejo.HosUo;
import QSwejo.NWLgN;
import QSwejo.VqkH;

/** Connects to the billing client on creation and reports back to the premium manager on the UI thread. */
public final class BillingClientWrapper {
    public interface Listener {
        void onBillingConnected();

        void onPurchasesUpdated(List<VqkH> purchases, int responseCode);
    }

    public interface SkuDetailsCallback {
        void onSkuDetails(HosUo result, List<NWLgN> skuDetails);
    }

    private final Activity activity;
    public BillingClient client;

    public BillingClientWrapper(Activity activity, Listener listener) {
        this.activity = activity;
        client = new BillingClient((result, purchases) ->
            activity.runOnUiThread(() -> listener.onPurchasesUpdated(purchases, result.dfDiO)));
        client.startConnection(() -> activity.runOnUiThread(listener::onBillingConnected));
    }

    public void querySkuDetails(String type, List<String> skus, SkuDetailsCallback callback) {
        List<NWLgN> details = client.querySkuDetails(type, skus);
        activity.runOnUiThread(() -> callback.onSkuDetails(new HosUo(0, ""), details));
    }

    public void launchPurchase(NWLgN sku) {
        client.launchBillingFlow(sku);
    }

    public void acknowledge(VqkH purchase) {
        client.acknowledgePurchase(purchase);
    }
}
