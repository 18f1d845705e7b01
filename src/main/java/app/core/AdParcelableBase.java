/*
 * Concrete empty base class that declares no state or behaviour.
 */
package app.core;

public class AdParcelableBase {
}
