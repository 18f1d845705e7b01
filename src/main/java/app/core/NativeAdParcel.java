/*
 * Abstract Parcelable base for native ad data; subclasses supply the parcel methods.
 */
package app.core;

import android.os.Parcelable;

public abstract class NativeAdParcel implements Parcelable {
}
