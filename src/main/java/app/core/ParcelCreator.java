/*
 * Rebuilds a StatusResult from a parcel laid out as a header followed by tagged fields: each tag's
 * low 16 bits select one of seven slots, unknown tags are skipped, and a slot never seen keeps 0
 * or null. newArray returns a StatusResult array of the given size.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) { return new StatusResult[size]; }

    @Override
    public final Object createFromParcel(Parcel in) {
        int start = ParcelUtil.beginHeader(in);
        int value1 = 0, value2 = 0, value3 = 0, value4 = 0, value6 = 0, value7 = 0;
        String text = null;
        // start holds the position where the fields end, so the loop stops there; a tag of
        // 0x00040005 fills text because only its low 0x0005 is compared.
        while (in.dataPosition() < start) {
            int tag = in.readInt();
            switch (0xffff & tag) {
                case 1: value1 = ParcelUtil.readIntField(in, tag); break;
                case 2: value2 = ParcelUtil.readIntField(in, tag); break;
                case 3: value3 = ParcelUtil.readIntField(in, tag); break;
                case 4: value4 = ParcelUtil.readIntField(in, tag); break;
                case 5: text = ParcelUtil.readStringField(in, tag); break;
                case 6: value6 = ParcelUtil.readIntField(in, tag); break;
                case 7: value7 = ParcelUtil.readIntField(in, tag); break;
                default: ParcelUtil.skipField(in, tag);
            }
        }
        ParcelUtil.finishHeader(in, start);
        return new StatusResult(value1, value2, value3, value4, text, value6, value7);
    }
}
