package app.core;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Interface for providing advertising IDs.
 */
public interface AdvertisingIdProvider {
    FutureValue<String> getAdvertisingId();

    FutureValue<String> getIdForPackage(String packageName);

    /**
     * Gets the advertising ID info.
     * @param context The application context.
     * @return A future containing the AdvertisingIdClient.Info object.
     */
    FutureValue<AdvertisingIdClient.Info> getAdvertisingIdInfo(Context context);
}
