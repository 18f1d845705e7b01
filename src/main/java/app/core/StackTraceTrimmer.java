/*
 * Package-private single-method contract that maps a stack trace array to another.
 */
package app.core;

/**
 * Shortens a stack trace, e.g. by dropping repeated frames.
 */
interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
