/*
 * An ad reduced to its mediation name, which AdLoaderDelegate reports.
 */
package app.core;

public interface AdBase {
    String getMediationName();
}
