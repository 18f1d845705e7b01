package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) { return new StatusResult[i]; }

    @Override
    public final Object createFromParcel(Parcel in) {
        int start = ParcelUtil.beginHeader(in);
        int f1 = 0, f2 = 0, f3 = 0, f4 = 0, f5 = 0, f6 = 0;
        String f0 = null;
        while (in.dataPosition() < start) {
            int tag = in.readInt();
            // The low 16 bits of a tag are the field id, and unknown ids are skipped. Absent
            // fields keep 0 or null.
            switch (0xffff & tag) {
                case 1: f1 = ParcelUtil.readIntField(in, tag); break;
                case 2: f2 = ParcelUtil.readIntField(in, tag); break;
                case 3: f3 = ParcelUtil.readIntField(in, tag); break;
                case 4: f4 = ParcelUtil.readIntField(in, tag); break;
                case 5: f0 = ParcelUtil.readStringField(in, tag); break;
                case 6: f5 = ParcelUtil.readIntField(in, tag); break;
                case 7: f6 = ParcelUtil.readIntField(in, tag); break;
                default: ParcelUtil.skipField(in, tag);
            }
        }
        ParcelUtil.finishHeader(in, start);
        // The string from id 5 is passed as the fifth constructor argument, between the ints from
        // ids 4 and 6.
        return new StatusResult(f1, f2, f3, f4, f0, f5, f6);
    }
}
