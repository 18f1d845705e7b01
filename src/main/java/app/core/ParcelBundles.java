/*
 * writeBundle and readBundle must be used as a pair, because each side writes or expects a
 * presence int before the bundle. A null bundle round-trips as null.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Bundles in binder calls, through the parcel reader's codec form. */
public final class ParcelBundles {
    private ParcelBundles() {
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
        ParcelUtil.writeParcelable(parcel, bundle);
    }

    public static Bundle readBundle(Parcel parcel, Parcelable.Creator<Bundle> creator) {
        return ParcelUtil.readParcelable(parcel, creator);
    }
}
