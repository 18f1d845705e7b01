/*
 * Rebuilds a StringMapParcel from a Parcel. The object header gives the end position, and tagged
 * fields are then read until that position, keeping the request id, keys and values.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads the fields StringMapParcel.writeToParcel writes, ids 1 to 3. */
public final class StringMapParcelCreator implements Parcelable.Creator<StringMapParcel> {
    @Override
    public StringMapParcel createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);
        String requestId = null;
        String[] keys = null;
        String[] values = null;
        // Fields may arrive in any order, and an id absent from the parcel leaves its value null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits carry the field id, so a header whose low bits are 3 fills
            // values whatever its upper bits hold.
            switch (0xffff & header) {
                case 1:
                    requestId = ParcelUtil.readString(parcel, header);
                    break;
                case 2:
                    keys = ParcelUtil.readStringArray(parcel, header);
                    break;
                case 3:
                    values = ParcelUtil.readStringArray(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel with extra fields still yields an
                    // object.
                    ParcelUtil.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtil.finishHeader(parcel, end);
        return new StringMapParcel(requestId, keys, values);
    }

    @Override
    public StringMapParcel[] newArray(int size) {
        return new StringMapParcel[size];
    }
}
