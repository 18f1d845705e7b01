/*
 * Carries a request id and a string map flattened into parallel key and value arrays. fromResponse
 * builds these from a response's headers, and writeToParcel emits them in safe-parcel form.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

/**
 * Parcelable holding a request id and a string map as key and value arrays.
 */
public final class StringMapParcel extends SafeParcelable {
  public static final Parcelable.Creator<StringMapParcel> CREATOR =
      new StringMapParcelCreator();

  private final String requestId;
  private final String[] keys;
  private final String[] values;

  StringMapParcel(final String requestId, final String[] keys, final String[] values) {
    this.requestId = requestId;
    this.keys = keys;
    this.values = values;
  }

  /**
   * Walks the headers once and fills both arrays at the same index, so keys[i] pairs with
   * values[i] in the map's iteration order. For example, two headers give two-element arrays, and
   * no headers give empty arrays.
   */
  public static StringMapParcel fromResponse(final Response<?> response) {
    final Map<String, String> headers = response.getHeaders();
    final String[] keys = new String[headers.size()];
    final String[] values = new String[headers.size()];
    int i = 0;
    for (final Map.Entry<String, String> entry : headers.entrySet()) {
      keys[i] = entry.getKey();
      values[i] = entry.getValue();
      i++;
    }

    return new StringMapParcel(response.requestId, keys, values);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // Writes the id and the two arrays under field ids 1, 2 and 3, between the header calls.
    int start = SafeParcelWriter.beginObjectHeader(dest, 20293);
    SafeParcelWriter.writeString(dest, 1, requestId, false);
    SafeParcelWriter.writeStringArray(dest, 2, keys, false);
    SafeParcelWriter.writeStringArray(dest, 3, values, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
