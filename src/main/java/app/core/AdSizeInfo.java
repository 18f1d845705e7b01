/*
 * Empty interface that requires no methods of ad size types.
 */
package app.core;

public interface AdSizeInfo {
}
