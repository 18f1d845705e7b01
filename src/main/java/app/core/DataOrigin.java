/*
 * LOCAL is the only constant, so it is the one non-null origin a Fetcher can report.
 */
package app.core;

/**
 * Where loaded data came from.
 */
public enum DataOrigin {
    LOCAL
}
