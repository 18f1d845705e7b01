/*
 * Immutable value holding the title, message, URL, action and dismiss labels, cancelable flag and
 * listener for one entry. All fields are public and final, set once in the constructor with no
 * checks, so null strings or a null listener pass through unchanged.
 */
package app.core;

public final class ConfigEntry {
    public final String title;
    public final String message;
    public final String url;
    public final String actionLabel;
    public final String dismissLabel;
    public final boolean cancelable;
    public final ConfigListener listener;

    public ConfigEntry(String title,
                       String message,
                       String url,
                       String actionLabel,
                       String dismissLabel,
                       boolean cancelable,
                       ConfigListener listener) {
        this.title = title;
        this.message = message;
        this.url = url;
        this.actionLabel = actionLabel;
        this.dismissLabel = dismissLabel;
        this.cancelable = cancelable;
        this.listener = listener;
    }
}
