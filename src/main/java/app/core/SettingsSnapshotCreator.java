/*
 * Reads a safe-parcel object field by field until its end position, keeping defaults for fields
 * that are absent.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads the fields SettingsSnapshot.writeToParcel writes, ids 1 to 4. */
public final class SettingsSnapshotCreator implements Parcelable.Creator<SettingsSnapshot> {
    @Override
    public SettingsSnapshot createFromParcel(Parcel parcel) {
        // readHeader returns the position where this object's data ends, bounding the loop.
        int end = ParcelUtil.readHeader(parcel);
        String name = null;
        boolean enabled = false;
        int level = 0;
        String tag = null;
        // Fields may come in any order; one whose header has low 16 bits 3, for example, is read
        // as an int into level.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 1:
                    name = ParcelUtil.readString(parcel, header);
                    break;
                case 2:
                    enabled = ParcelUtil.readBoolean(parcel, header);
                    break;
                case 3:
                    level = ParcelUtil.readInt(parcel, header);
                    break;
                case 4:
                    tag = ParcelUtil.readString(parcel, header);
                    break;
                default:
                    // Unknown ids are passed over with skipField, so a writer that adds fields
                    // stays readable.
                    ParcelUtil.skipField(parcel, header);
                    break;
            }
        }
        ParcelUtil.finishHeader(parcel, end);
        return new SettingsSnapshot(name, enabled, level, tag);
    }

    @Override
    public SettingsSnapshot[] newArray(int size) {
        return new SettingsSnapshot[size];
    }
}
