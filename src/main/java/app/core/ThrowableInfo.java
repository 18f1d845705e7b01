/*
 * Records a throwable's class name, localized message and trimmed stack trace. It builds a nested
 * ThrowableInfo for each cause in turn, so the chain mirrors getCause() and ends in null.
 */
package app.core;

final class ThrowableInfo {
  public final ThrowableInfo cause;

  public final String className;

  public final String message;
  public final StackTraceElement[] stackTrace;

  public ThrowableInfo(Throwable t, StackTraceTrimmer mappings) {
    this.message = t.getLocalizedMessage();
    this.className = t.getClass().getName();
    this.stackTrace = mappings.trim(t.getStackTrace());
    Throwable cause = t.getCause();
    this.cause = cause != null ? new ThrowableInfo(cause, mappings) : null;
  }
}
