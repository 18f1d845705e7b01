/*
 * Abstract base that takes on AdConfigSource but implements none of its methods.
 */
package app.core;

public abstract class AdConfigData implements AdConfigSource {
}
