package app.core;

/**
 * Declares three queries: a count, an index and a ready flag.
 */
interface SizeInfo {
    int getCount();

    boolean isReady();

    int getIndex();
}
