/*
 * Wraps MediaPlayer's what and extra error codes in a checked exception whose message holds both.
 */
package app.core;

/** A MediaPlayer error with its what and extra codes. */
public final class PlayerError extends Exception {
    public final int what;
    public final int extra;

    public PlayerError(int what, int extra) {
        super("MediaPlayer error " + what + ", " + extra);
        this.what = what;
        this.extra = extra;
    }
}
