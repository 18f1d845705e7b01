/*
 * Abstract class with no members to implement or inherit.
 */
package app.core;

public abstract class BaseDelegate {
}
