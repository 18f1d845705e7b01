/*
 * An AppListener subtype with no added members.
 */
package app.core;

public interface ListenerSource extends AppListener {
}
