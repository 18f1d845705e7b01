/*
 * Contract for lists that can be frozen; callers check isMutable and take a mutable copy before
 * writing.
 */
package app.core;

/** A list that can be frozen and copied into a mutable one. */
interface CopyableList {

    boolean isMutable();

    /** A mutable copy holding at least {@code minCapacity} elements. */
    CopyableList mutableCopy(int minCapacity);
}
