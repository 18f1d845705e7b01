/*
 * Wraps any exception as a zip4j ZipException, so callers can catch a single exception type.
 */
package app.core;

import net.lingala.zip4j.exception.ZipException;

public class ZipArchiveException extends ZipException {
    public ZipArchiveException(Exception cause) {
        super(cause);
    }
}
