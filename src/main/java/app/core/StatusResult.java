/*
 * Immutable record of six ints and one string, set once by the package-private constructor and
 * read by same-package code such as the parcel creator.
 */
package app.core;

/** The values ParcelCreator reads, ids 1 to 7 (the string is id 5). */
public final class StatusResult {
    final int value1;
    final int value2;
    final int value3;
    final int value4;
    final String text;
    final int value6;
    final int value7;

    StatusResult(int value1, int value2, int value3, int value4, String text, int value6, int value7) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.text = text;
        this.value6 = value6;
        this.value7 = value7;
    }
}
