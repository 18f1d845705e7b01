package app.core;

/** Ad limits from remote config. */
public class AdSettings {
    /** Interstitials shown at most this many times per session. */
    public static int maxAdCount = 10;
}
