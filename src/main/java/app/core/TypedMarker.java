/*
 * Empty marker interface typed by a Payload subtype.
 */
package app.core;

public interface TypedMarker<T extends Payload> {
}
