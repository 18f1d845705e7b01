/*
 * Abstract request type parameterized by result type T, with no members.
 */
package app.core;

public abstract class NetRequest<T> {
}
