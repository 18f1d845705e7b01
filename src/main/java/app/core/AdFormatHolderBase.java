/*
 * Concrete empty class with no fields or methods to inherit.
 */
package app.core;

public class AdFormatHolderBase {
}
