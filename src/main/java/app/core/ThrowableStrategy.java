/*
 * Abstract pair of operations through which subclasses decide how throwables print and record
 * suppressed ones.
 */
package app.core;

import java.io.PrintWriter;

/**
 * How suppressed throwables are attached and stack traces printed.
 */
abstract class ThrowableStrategy {
    public abstract void printStackTrace(Throwable t, PrintWriter w);

    public abstract void addSuppressed(Throwable t, Throwable suppressed);
}
