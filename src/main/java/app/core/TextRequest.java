/*
 * Holds a request's method, URL and two callbacks. Successful responses reach the Listener through
 * deliverResponse, and by default the request has no body and no extra headers.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

/**
 * A request whose response is text, handed to its listener.
 */
class TextRequest {
    interface Listener {
        void onResponse(String response);
    }

    interface ErrorListener {
        void onErrorResponse(Exception error);
    }

    final int method;
    final String url;
    private final Listener listener;
    final ErrorListener errorListener;

    TextRequest(int method, String url, Listener listener, ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    protected void deliverResponse(Object response) {
        // The Object form casts and forwards, so a non-String response throws ClassCastException.
        deliverResponse((String) response);
    }

    protected void deliverResponse(String response) {
        // With no listener the response is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public byte[] getBody() {
        return null;
    }

    public Map<String, String> getHeaders() {
        // Collections.emptyMap is immutable, so callers cannot add headers to it.
        return Collections.emptyMap();
    }
}
