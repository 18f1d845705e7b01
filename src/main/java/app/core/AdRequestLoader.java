/*
 * Contract for starting an ad load that reports into a ResultHolder.
 */
package app.core;

public interface AdRequestLoader {
    /** Starts a load that posts its ad, or null, to the holder. */
    LoadTask load(LoadRequest request, ResultHolder holder);
}
