/*
 * Adds nothing to AdParcelableBase. Being final, it cannot be extended further.
 */
package app.core;

public final class AdParcelable extends AdParcelableBase {
}
