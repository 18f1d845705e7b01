/*
 * Example: type 2 reads BY_TYPE[1] = 1, the string case.
 */
package app.core;

/** Maps type - 1 to the kind copied: 1 string, 2 number, 3 boolean. */
final class PrefTypeCases {
    static final int[] BY_TYPE = {3, 1, 2};

    private PrefTypeCases() {
    }
}
