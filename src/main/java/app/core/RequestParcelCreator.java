/*
 * Rebuilds a RequestParcel from a parcel written as a series of tagged fields.
 * ParcelReader.validateHeader gives the position where this object's data ends. The loop reads one
 * header int per field, chooses a reader from the field id in that header, and lets the reader
 * consume the field's value. Fields can arrive in any order. A field that never appears keeps its
 * default of 0, false or null, and an unknown id is skipped. ensureAtEnd then checks that reading
 * stopped at the end position.
 */
package app.core;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class RequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new RequestParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reading stops at this position rather than at the end of the parcel, so data after this
        // object is left unread.
        int end = ParcelReader.validateHeader(parcel);
        // Defaults for fields that are absent from the parcel.
        int gender = 0;
        long birthday = 0;
        Bundle extras = null;
        String publisherProvidedId = null;
        ArrayList<String> keywords = null;
        RequestOptionsParcel searchParams = null;
        Location location = null;
        String contentUrl = null;
        Bundle networkExtras = null;
        Bundle customTargeting = null;
        ArrayList<String> categoryExclusions = null;
        String requestAgent = null;
        String requestPackage = null;
        RequestExtrasParcel extrasParcel = null;
        String maxAdContentRating = null;
        ArrayList<String> neighboringContentUrls = null;
        int tagForChildDirectedTreatment = 0;
        int versionCode = 0;
        boolean isTestDevice = false;
        boolean manualImpressionsEnabled = false;
        int tagForUnderAgeOfConsent = 0;
        boolean isDesignedForFamilies = false;
        // If a field id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits select the field, but the whole header still goes to each
            // reader. For example, header 65539 is 65536 + 3 and selects field 3, the extras
            // bundle.
            switch (65535 & header) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    birthday = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    extras = ParcelReader.readBundle(parcel, header);
                    break;
                case 4:
                    gender = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    keywords = ParcelReader.readStringList(parcel, header);
                    break;
                case 6:
                    isTestDevice = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    tagForChildDirectedTreatment = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    manualImpressionsEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    publisherProvidedId = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    searchParams = ParcelReader.readParcelable(parcel, header, RequestOptionsParcel.CREATOR);
                    break;
                case 11:
                    location = ParcelReader.readParcelable(parcel, header, Location.CREATOR);
                    break;
                case 12:
                    contentUrl = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    networkExtras = ParcelReader.readBundle(parcel, header);
                    break;
                case 14:
                    customTargeting = ParcelReader.readBundle(parcel, header);
                    break;
                case 15:
                    categoryExclusions = ParcelReader.readStringList(parcel, header);
                    break;
                case 16:
                    requestAgent = ParcelReader.readString(parcel, header);
                    break;
                case 17:
                    requestPackage = ParcelReader.readString(parcel, header);
                    break;
                case 18:
                    isDesignedForFamilies = ParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    extrasParcel = ParcelReader.readParcelable(parcel, header, RequestExtrasParcel.CREATOR);
                    break;
                case 20:
                    tagForUnderAgeOfConsent = ParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    maxAdContentRating = ParcelReader.readString(parcel, header);
                    break;
                case 22:
                    neighboringContentUrls = ParcelReader.readStringList(parcel, header);
                    break;
                // Skipping an unknown id keeps the parcel readable when it carries fields this
                // switch does not handle.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Run after the loop to confirm that the position matches the end returned by
        // validateHeader.
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow field ids 1 through 22 in order, from versionCode to
        // neighboringContentUrls.
        return new RequestParcel(versionCode, birthday, extras, gender, keywords, isTestDevice,
                tagForChildDirectedTreatment, manualImpressionsEnabled, publisherProvidedId, searchParams, location,
                contentUrl, networkExtras, customTargeting, categoryExclusions, requestAgent, requestPackage,
                isDesignedForFamilies, extrasParcel, tagForUnderAgeOfConsent, maxAdContentRating, neighboringContentUrls);
    }
}
