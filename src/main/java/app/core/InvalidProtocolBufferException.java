/*
 * An IOException for message bytes that do not parse; two static factories build the common cases,
 * a mismatched end-group tag and a general parse failure, and callers throw the result.
 */
package app.core;

import java.io.IOException;

/** Bytes that do not parse as a message. */
class InvalidProtocolBufferException extends IOException {

    InvalidProtocolBufferException(String message) {
        super(message);
    }

    static InvalidProtocolBufferException invalidEndTag() {
        return new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
    }

    static InvalidProtocolBufferException parseFailure() {
        return new InvalidProtocolBufferException("Failed to parse the message.");
    }
}
