/*
 * Rebuilds a ParcelPayload from a parcel laid out as a header followed by tagged fields. Each
 * field begins with an int whose low 16 bits give the field id, and the matching ParcelReader call
 * reads its value. Unknown ids are skipped, so fields may come in any order and extra ones are
 * tolerated. Any field absent from the parcel keeps its null or false default.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SafeParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader returns the position where this object's data ends, and that position bounds
        // the field loop below.
        int end = ParcelReader.readHeader(parcel);
        String language = null;
        String selectedFace = null;
        ArrayList<String> optVisible = null;
        boolean hasContacts = false;
        ArrayList<String> excludeExpressions = null;
        boolean grantForFullDevice = false;
        boolean grantForSharedUsers = false;
        boolean grantForUnmanagedUsers = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking with 65535 keeps only the id. For example, a header of 0x00080004 gives id
            // 4, a boolean, while the full header is still passed to the reader.
            switch (header & 65535) {
                case 2:
                    language = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    selectedFace = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    hasContacts = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    grantForFullDevice = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    excludeExpressions = ParcelReader.readStringList(parcel, header);
                    break;
                case 7:
                    grantForSharedUsers = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    grantForUnmanagedUsers = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    optVisible = ParcelReader.readStringList(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknown(parcel, header);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new ParcelPayload(language, selectedFace, hasContacts, grantForFullDevice, excludeExpressions, grantForSharedUsers,
                grantForUnmanagedUsers, optVisible);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelPayload[size];
    }
}
