/*
 * Result type with no fields. EMPTY is one shared, package-visible instance that callers can
 * reuse.
 */
package app.core;

public final class MappedResult {
    static final MappedResult EMPTY = new MappedResult();
}
