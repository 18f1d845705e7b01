/*
 * A binder callback receiving a signal by type, a bare event, or an ad's signal with a data
 * bundle.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

public interface SignalCallback extends IInterface {
    void onSignal(String jsSignal, String signalType);

    void onEvent(String signal);

    void onSignalWithData(String adId, String signalType, Bundle signalData);
}
