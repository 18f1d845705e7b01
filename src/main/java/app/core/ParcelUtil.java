/*
 * Static helpers for parcels, most of which delegate straight to SafeParcelReader; several methods
 * exist only as extra names that call another helper. The two readParcelable overloads differ. The
 * one taking a header reads a nested object inside a sized field. The one without a header reads
 * the presence-flag form that writeParcelable writes.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads safe parcels: an object header (id 20293, then the object's size) followed by fields, each
 * a header with the field id in its low 16 bits and the size in its high 16 bits (0xFFFF: size in
 * the next int). The reading is the served Play-services SafeParcelReader's. ParcelReader and
 * ParcelUtils are its other names. readParcelable(Parcel, Creator) and writeParcelable are the
 * plain codec binder calls use for a parcelable argument: an int 0 for null, else 1 and the object.
 */
public class ParcelUtil {
    /**
     * Package-private, so only classes in app.core can extend or construct it.
     */
    ParcelUtil() {
    }

    /** Checks the object header and returns the position where the object's data ends. */
    public static int readHeader(Parcel parcel) {
        // Callers keep the returned end position and pass it to finishHeader once the fields are
        // read.
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * beginHeader, validateHeader, validateObjectHeader and readObjectEnd all just call readHeader
     * and return the same end position.
     */
    public static int beginHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int validateHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int validateObjectHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int readObjectEnd(Parcel parcel) {
        return readHeader(parcel);
    }

    /** Throws unless reading stopped exactly at end. */
    public static void finishHeader(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        finishHeader(parcel, end);
    }

    public static void skipField(Parcel parcel, int header) {
        // Uses the size encoded in header to step past a field the caller does not handle;
        // skipUnknown and skipUnknownField end up here too.
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void skipUnknown(Parcel parcel, int header) {
        skipField(parcel, header);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        skipField(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        // Each typed reader takes the header already read for its own field.
        return SafeParcelReader.readInt(parcel, header);
    }

    public static int readIntField(Parcel parcel, int header) {
        return readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static String readStringField(Parcel parcel, int header) {
        return readString(parcel, header);
    }

    public static String createString(Parcel parcel, int header) {
        return readString(parcel, header);
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        return SafeParcelReader.createStringArray(parcel, header);
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return readBundle(parcel, header);
    }

    /** Reads a nested object through creator; an empty field gives null. */
    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        // Consumes the field size and leaves the position at the start of the field's data, which
        // start then records.
        int size = SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        // A zero-size field holds no object and there is nothing to skip, so null is returned with
        // the position unchanged.
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        // Jumps to the field's end whatever the creator consumed, so the next field is read from
        // the right place. For example, start 100 and size 24 put the position at 124.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // A presence int of 0 gives null without calling creator; any other value makes creator
        // read the object that follows.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            // A null value is a single int 0, which readParcelable(Parcel, Creator) turns back
            // into null.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flags 0 are passed to writeToParcel, so no special write flags apply.
            value.writeToParcel(parcel, 0);
        }
    }
}
