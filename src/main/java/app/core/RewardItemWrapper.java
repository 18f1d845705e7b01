/*
 * Exposes a binder-backed reward item as the ads library's RewardItem, forwarding each getter and
 * logging any RemoteException.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.ads.rewarded.RewardItem;

final class RewardItemWrapper implements RewardItem {
    private final RewardItemBinder item;

    RewardItemWrapper(RewardItemBinder item) {
        this.item = item;
    }

    @Override
    public String getType() {
        try {
            return item.getType();
        } catch (RemoteException e) {
            AdLog.error("Could not forward getType to RewardItem", e);
            // On a failed call the type comes back null and, below, the amount 0, so a caller
            // cannot tell a failure from an empty reward.
            return null;
        }
    }

    @Override
    public int getAmount() {
        try {
            return item.getAmount();
        } catch (RemoteException e) {
            AdLog.error("Could not forward getAmount to RewardItem", e);
            return 0;
        }
    }
}
