/*
 * Extends a text request so a caller can supply a fixed body, fixed headers and an extra response
 * callback; each override uses the supplied value when it is non-null and otherwise defers to the
 * parent request.
 */
package app.core;

import java.util.Map;

final class RawRequest extends TextRequest {
  private final byte[] body;
  private final Map headers;
  private final ResponseCallback responseCallback;

  RawRequest(int method, String url, Listener listener, ErrorListener errorListener, byte[] body, Map headers, ResponseCallback responseCallback) {
    super(method, url, listener, errorListener);
    this.body = body;
    this.headers = headers;
    this.responseCallback = responseCallback;
  }

  @Override
  protected final void deliverResponse(Object response) {
    // The cast throws ClassCastException for a non-String response before any callback runs.
    this.deliverResponse((String) response);
  }

  @Override
  protected final void deliverResponse(String response) {
    // The extra callback sees the response before the parent's own delivery runs.
    responseCallback.onResponse(response);
    super.deliverResponse(response);
  }

  @Override
  public final byte[] getBody() {
    return body == null ? super.getBody() : body;
  }

  @Override
  public final Map<String, String> getHeaders() {
    return headers == null ? super.getHeaders() : headers;
  }
}
