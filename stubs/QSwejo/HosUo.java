// Stand-in for the Play Billing library's BillingResult (the library is not served here).
package QSwejo;

public final class HosUo {
    /** 0 is OK. */
    public final int dfDiO;
    public final String nWI;

    public HosUo(int responseCode, String debugMessage) {
        dfDiO = responseCode;
        nWI = debugMessage;
    }
}
