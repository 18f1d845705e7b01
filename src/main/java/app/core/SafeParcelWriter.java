/*
 * Static helpers with no instances; an object is written by calling beginObjectHeader, then the
 * field writers, then finishObjectHeader with the position begin returned.
 */
package app.core;

import android.os.Parcel;

/**
 * Writes the safe-parcel format ParcelUtil reads: an object header, then each field as a header
 * with its id in the low 16 bits. Field writing is the served Play-services SafeParcelWriter's.
 */
public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /** Writes the object header for id with a size to be filled in; returns where the data starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // The id is ORed into the low 16 bits under set high bits, so it must fit in 16 bits; any
        // higher bits it has are lost.
        parcel.writeInt(0xFFFF0000 | id);
        // Placeholder for the size, which finishObjectHeader fills in once the data length is
        // known.
        parcel.writeInt(0);
        // Callers must keep this value and pass it unchanged to finishObjectHeader after writing
        // every field.
        return parcel.dataPosition();
    }

    /** Fills in the size of the object whose data started at start. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeStringArray(parcel, id, value, writeNull);
    }
}
