/*
 * Holds one ErrorListener in a package-visible field, which starts out null.
 */
package app.core;

public class ErrorReceiver {
    ErrorListener listener;
}
