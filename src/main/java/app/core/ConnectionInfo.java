/*
 * Immutable record of a connect request: versions and service id, the calling package, account and
 * scopes, extras, and the feature arrays.
 */
package app.core;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

/** A request to connect to a service, as ConnectionInfoCreator reads it. */
public final class ConnectionInfo {
    final int version;
    final int serviceId;
    final int clientVersion;
    final String callingPackage;
    final IBinder accountAccessor;
    /**
     * Stored as given, not copied, so later changes to the passed array show here; the same holds
     * for features and apiFeatures.
     */
    final Scope[] scopes;
    final Bundle extras;
    final Account account;
    final Feature[] features;
    final Feature[] apiFeatures;
    final boolean requestedAccount;

    /**
     * Package-private, so only app.core code builds one; every value is kept exactly as passed,
     * nulls included.
     */
    ConnectionInfo(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessor,
            Scope[] scopes, Bundle extras, Account account, Feature[] features, Feature[] apiFeatures,
            boolean requestedAccount) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.features = features;
        this.apiFeatures = apiFeatures;
        this.requestedAccount = requestedAccount;
    }
}
