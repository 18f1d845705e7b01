/*
 * Rebuilds a BundleParcel from a Parcel written as numbered fields, keeping the Bundle from field
 * 2 and skipping every other field.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays null when the parcel holds no field 2.
        Bundle bundle = null;
        int end = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field number, so any header whose low half is
            // 2 is read as the Bundle.
            switch (65535 & header) {
                case 2:
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new BundleParcel(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleParcel[size];
    }
}
