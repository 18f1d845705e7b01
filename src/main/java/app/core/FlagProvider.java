/*
 * Single-method contract that reports whether something is switched on.
 */
package app.core;

public interface FlagProvider {
    boolean isEnabled();
}
