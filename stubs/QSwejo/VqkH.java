// Stand-in for the Play Billing library's Purchase (the library is not served here).
package QSwejo;

public final class VqkH {
    private final String sku;
    private final int state;
    public boolean acknowledged;

    public VqkH(String sku, int state) {
        this.sku = sku;
        this.state = state;
    }

    public String dfDiO() {
        return sku;
    }

    /** The purchase state: 1 purchased, 2 pending. */
    public int jRlQ() {
        return state;
    }
}
