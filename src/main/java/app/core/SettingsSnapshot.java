/*
 * Immutable set of four settings values, written to a parcel in safe-parcel form. CREATOR handles
 * reading them back.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable settings snapshot values.
 */
public final class SettingsSnapshot extends SafeParcelable {
    public static final Parcelable.Creator<SettingsSnapshot> CREATOR = new SettingsSnapshotCreator();

    public final String name;
    public final boolean enabled;
    public final int level;
    public final String tag;

    public SettingsSnapshot(String name, boolean enabled, int level, String tag) {
        this.name = name;
        this.enabled = enabled;
        this.level = level;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes the fields under ids 1 to 4 inside one object header. The header's start position
        // is kept so that finishObjectHeader can close it after the last field.
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeString(dest, 1, name, false);
        SafeParcelWriter.writeBoolean(dest, 2, enabled);
        SafeParcelWriter.writeInt(dest, 3, level);
        SafeParcelWriter.writeString(dest, 4, tag, false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
