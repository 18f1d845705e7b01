/*
 * An interface that adds no members to zzxe; RewardedAdBinder returns it.
 */
package app.core;

import com.google.android.gms.internal.ads.zzxe;

public interface ResponseInfoBinder extends zzxe {
}
