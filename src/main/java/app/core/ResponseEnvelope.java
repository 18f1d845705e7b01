/*
 * Pairs a JSON response body with its metadata in final package-visible fields.
 */
package app.core;

import org.json.JSONObject;

public final class ResponseEnvelope {
   final JSONObject json;
   final ResponseMetadata metadata;

   public ResponseEnvelope(JSONObject json, ResponseMetadata metadata) {
      this.json = json;
      this.metadata = metadata;
   }
}
