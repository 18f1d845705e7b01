// Stand-in for the Play Billing client (the library and the store are not available here). It
// connects at once, knows the in-app product "remove_ads", and answers unpaid: a purchase flow
// ends with USER_CANCELED (1). Only a test's own call to completePurchase reports a purchase.
package QSwejo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    public interface PurchasesListener {
        void onPurchasesUpdated(HosUo result, List<VqkH> purchases);
    }

    /** The price the store quotes for "remove_ads". */
    public static String price = "$1.49";

    private final PurchasesListener listener;
    private boolean ready;

    public BillingClient(PurchasesListener listener) {
        this.listener = listener;
    }

    public void startConnection(Runnable onConnected) {
        // Play Billing connects in the background and reports to its listener later, but here the
        // client is ready and the callback has run before this call returns.
        ready = true;
        onConnected.run();
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public List<NWLgN> querySkuDetails(String type, List<String> skus) {
        List<NWLgN> details = new ArrayList<>();
        if (!"inapp".equals(type) || !skus.contains("remove_ads")) return details;
        try {
            details.add(new NWLgN(new JSONObject().put("productId", "remove_ads").put("type", "inapp").put("price", price)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return details;
    }

    public HosUo launchBillingFlow(NWLgN sku) {
        listener.onPurchasesUpdated(new HosUo(1, "user canceled"), Collections.emptyList());
        return new HosUo(0, "");
    }

    public void acknowledgePurchase(VqkH purchase) {
        purchase.acknowledged = true;
    }

    /** For tests: reports a completed purchase of the sku. */
    public void completePurchase(String sku) {
        listener.onPurchasesUpdated(new HosUo(0, ""), Collections.singletonList(new VqkH(sku, 1)));
    }
}
