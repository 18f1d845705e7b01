/*
 * Abstract handler that turns a request plus a header map into a response.
 */
package app.core;

import java.util.Map;

public abstract class NetworkRequestHandler {
    public abstract NetResponse handle(NetRequest<?> request, Map<String, String> headers);
}
