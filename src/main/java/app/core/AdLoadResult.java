package app.core;

/**
 * Holds the result of an ad load.
 */
public final class AdLoadResult<AdT extends AdBase> {
    /**
     * Plain holder whose fields stay null or 0 until a caller sets them.
     */
    public long timestamp;

    public LoaderRef<AdT> loader;

    public AdRequest request;

    public AdT ad;
}
