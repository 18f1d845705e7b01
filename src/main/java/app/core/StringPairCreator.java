package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a StringPair from a parcel by reading tagged fields until the object's end offset.
 */
public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Checks the object header and returns the position at which this object's data ends.
        int end = ParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        // Fields may come in any order. Each header's low 16 bits pick the field.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // For example, a header whose low 16 bits are 2 fills second. Ids other than 1 and 2
            // are skipped, so unknown fields are tolerated.
            switch (65535 & header) {
                case 1:
                    first = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    second = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Makes sure reading stopped exactly at the end offset.
        ParcelReader.ensureAtEnd(parcel, end);
        // A field absent from the parcel stays null in the result.
        return new StringPair(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
