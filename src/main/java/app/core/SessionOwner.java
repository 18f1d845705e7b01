/*
 * The session field starts null and is package-visible.
 */
package app.core;

/** Holds the current session; readers and writers lock on the owner. */
final class SessionOwner {
    Session session;
}
