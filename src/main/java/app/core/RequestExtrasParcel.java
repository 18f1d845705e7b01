/*
 * A parcel creator only. createFromParcel returns an empty instance without reading the parcel,
 * and newArray returns an array of nulls.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A nested part of RequestParcel; no piece reads its fields, so its creator reads none. */
public final class RequestExtrasParcel {
    public static final Parcelable.Creator<RequestExtrasParcel> CREATOR = new Parcelable.Creator<RequestExtrasParcel>() {
        @Override
        public RequestExtrasParcel createFromParcel(Parcel parcel) {
            // Reads nothing, so the parcel's read position is left where it was.
            return new RequestExtrasParcel();
        }

        @Override
        public RequestExtrasParcel[] newArray(int size) {
            return new RequestExtrasParcel[size];
        }
    };
}
