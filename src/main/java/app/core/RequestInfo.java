/*
 * A mutable, package-visible holder for a request's status, response and error.
 */
package app.core;

public final class RequestInfo {
    StatusResult status;
    Object response;
    Throwable error;
}
