/*
 * Generic result type with no fields; T only ties it to a matching listener.
 */
package app.core;

public class CallbackResult<T> {
}
