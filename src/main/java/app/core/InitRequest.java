/*
 * An empty final class whose instances carry no state.
 */
package app.core;

public final class InitRequest {
}
