// Stand-in for the Play Billing library's SkuDetails (the library is not served here).
package QSwejo;

import org.json.JSONObject;

public final class NWLgN {
    /** The product's details as the store sends them: productId, type, price. */
    public final JSONObject dfDiO;

    public NWLgN(JSONObject json) {
        dfDiO = json;
    }

    public String dfDiO() {
        return dfDiO.optString("productId");
    }
}
