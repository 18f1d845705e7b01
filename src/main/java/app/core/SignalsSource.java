/*
 * Supplies signals asynchronously as a future string-to-string map.
 */
package app.core;

import java.util.Map;

public interface SignalsSource {
    ListenableFuture<Map<String, String>> getSignals();
}
