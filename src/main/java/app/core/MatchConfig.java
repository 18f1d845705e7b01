/*
 * Interface with no methods; implementing it is its only role.
 */
package app.core;

public interface MatchConfig {
}
