/*
 * One-method contract that supplies a name string.
 */
package app.core;

public interface StringSource {
    String getName();
}
