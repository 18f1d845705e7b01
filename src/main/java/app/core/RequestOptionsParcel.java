/*
 * A parcel creator only. createFromParcel returns an empty instance without reading the parcel,
 * and newArray returns an array of nulls.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A nested part of RequestParcel; no piece reads its fields, so its creator reads none. */
public final class RequestOptionsParcel {
    public static final Parcelable.Creator<RequestOptionsParcel> CREATOR = new Parcelable.Creator<RequestOptionsParcel>() {
        @Override
        public RequestOptionsParcel createFromParcel(Parcel parcel) {
            // Reads nothing, so the parcel's read position is left where it was.
            return new RequestOptionsParcel();
        }

        @Override
        public RequestOptionsParcel[] newArray(int size) {
            return new RequestOptionsParcel[size];
        }
    };
}
