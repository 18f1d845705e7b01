/*
 * Rebuilds a Status from a Parcel written as a header followed by tagged fields. Each field's
 * header int carries its id in the low 16 bits.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // readHeader returns the end position of this object's data, which bounds the loop below.
        int end = ParcelReader.readHeader(parcel);
        String message = null;
        PendingIntent pendingIntent = null;
        int statusCode = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Example: a header whose low 16 bits are 2 is read as statusCode, whatever its upper
            // bits hold.
            switch (0xFFFF & header) {
                default:
                    // Unknown ids are skipped rather than rejected, so data carrying extra fields
                    // still decodes. Absent fields keep their defaults of 0 or null.
                    ParcelReader.skipUnknown(parcel, header);
                    break;
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusCode = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    message = ParcelReader.readString(parcel, header);
            }
        }
        // Closes the header read at end, after the fields are consumed.
        ParcelReader.finishHeader(parcel, end);
        return new Status(versionCode, statusCode, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Returns a Status array, as Parcelable.Creator requires for array reads.
        return new Status[size];
    }
}
