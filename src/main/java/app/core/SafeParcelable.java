package app.core;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Base of the parcelables written with SafeParcelWriter. */
public abstract class SafeParcelable extends AbstractSafeParcelable {
}
