/*
 * Prints a throwable's stack trace to the given writer and drops suppressed throwables instead of
 * attaching them.
 */
package app.core;

import java.io.PrintWriter;

final class StackTraceReporter extends ThrowableStrategy {

  @Override
  public final void printStackTrace(Throwable t, PrintWriter w) {
    t.printStackTrace(w);
  }

  @Override
  public final void addSuppressed(Throwable t, Throwable suppressed) {
    // ignore
  }

}
