// Stand-in for the ads SDK internal class com.google.android.gms.ads.internal.zzi, which the
// served play-services-ads-lite 19.0.1 does not hold. A declaration only.
package com.google.android.gms.ads.internal;

public class zzi {
}
