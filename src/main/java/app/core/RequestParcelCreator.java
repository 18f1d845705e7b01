package app.core;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Rebuilds a RequestParcel from a parcel made of tagged fields. Fields may come in any order, and
 * a field that is absent keeps its default of 0, false or null.
 */
public final class RequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Returns a RequestParcel array so that it can hold the objects createFromParcel builds.
        return new RequestParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The position returned here bounds the field loop, so reading stops at the end of this
        // object and not at the end of the parcel.
        int end = ParcelReader.validateHeader(parcel);
        int i = 0;
        long j = 0;
        Bundle bundle = null;
        String str = null;
        ArrayList<String> arrayList = null;
        RequestOptionsParcel searchParams = null;
        Location location = null;
        String str2 = null;
        Bundle bundle2 = null;
        Bundle bundle3 = null;
        ArrayList<String> arrayList2 = null;
        String str3 = null;
        String str4 = null;
        RequestExtrasParcel extrasParcel = null;
        String str5 = null;
        ArrayList<String> arrayList3 = null;
        int i2 = 0;
        int i3 = 0;
        boolean z = false;
        boolean z2 = false;
        int i5 = 0;
        boolean z4 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header pick the field id. Each reader is still given the
            // whole header.
            switch (65535 & header) {
                case 1:
                    i3 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    j = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                case 4:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    arrayList = ParcelReader.readStringList(parcel, header);
                    break;
                case 6:
                    z = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    i2 = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    z2 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    searchParams = ParcelReader.readParcelable(parcel, header, RequestOptionsParcel.CREATOR);
                    break;
                case 11:
                    location = ParcelReader.readParcelable(parcel, header, Location.CREATOR);
                    break;
                case 12:
                    str2 = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    bundle2 = ParcelReader.readBundle(parcel, header);
                    break;
                case 14:
                    bundle3 = ParcelReader.readBundle(parcel, header);
                    break;
                case 15:
                    arrayList2 = ParcelReader.readStringList(parcel, header);
                    break;
                case 16:
                    str3 = ParcelReader.readString(parcel, header);
                    break;
                case 17:
                    str4 = ParcelReader.readString(parcel, header);
                    break;
                case 18:
                    z4 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    extrasParcel = ParcelReader.readParcelable(parcel, header, RequestExtrasParcel.CREATOR);
                    break;
                case 20:
                    i5 = ParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    str5 = ParcelReader.readString(parcel, header);
                    break;
                case 22:
                    arrayList3 = ParcelReader.readStringList(parcel, header);
                    break;
                // Ids with no case here are skipped, so a parcel with extra fields still reads.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // This runs once the loop has consumed every field up to end.
        ParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field id order, 1 to 22. Keep that order when adding a field.
        return new RequestParcel(i3, j, bundle, i, arrayList, z, i2, z2, str, searchParams, location, str2, bundle2, bundle3, arrayList2, str3, str4, z4, extrasParcel, i5, str5, arrayList3);
    }
}
