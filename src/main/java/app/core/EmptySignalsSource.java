/*
 * Supplies no signals: an already completed future holding an empty map.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class EmptySignalsSource implements SignalsSource {
    @Override
    public final ListenableFuture<Map<String, String>> getSignals() {
        return Futures.immediateFuture(Collections.emptyMap());
    }
}
