/*
 * Holds a response's request id and the header map it was built with; getHeaders returns that same
 * map, not a copy.
 */
package app.core;

import java.util.Map;

/** A network response: the id of its request and its headers. */
public final class Response<T> {
    public final String requestId;
    private final Map<String, String> headers;

    public Response(String requestId, Map<String, String> headers) {
        this.requestId = requestId;
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
