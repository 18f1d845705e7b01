/*
 * Concrete class with no members; it defines no factory methods.
 */
package app.core;

public class AdapterFactory {
}
