/*
 * Interface with no methods; types implement it only as a marker.
 */
package app.core;

public interface MediaContentInfo {
}
