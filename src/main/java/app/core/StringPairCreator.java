package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends.
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header hold the field id.
            switch (65535 & readInt) {
                case 1:
                    str = ParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    str2 = ParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped. Absent fields stay null.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end.
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new StringPair(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringPair[i];
    }
}
