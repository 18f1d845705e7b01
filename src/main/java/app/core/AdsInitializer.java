/*
 * Turns adapter settings snapshots into a read-only InitializationStatus, and has a field to hold
 * one such status. The nested Status is an immutable AdapterStatus built from each snapshot's
 * fields.
 */
package app.core;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds the ads initialisation status. */
final class AdsInitializer {
    /**
     * Null until some caller assigns it.
     */
    InitializationStatus initializationStatus;

    /**
     * One adapter status per snapshot, keyed by its name: enabled means ready, level is the
     * latency and tag the description.
     */
    static InitializationStatus toInitializationStatus(List<SettingsSnapshot> list) {
        // A later snapshot with the same name replaces an earlier one, and an empty list yields an
        // empty map.
        final Map<String, AdapterStatus> map = new HashMap<>();
        for (SettingsSnapshot snapshot : list) {
            // For example, enabled false, tag "slow" and level 40 give NOT_READY, description
            // "slow" and latency 40.
            map.put(snapshot.name, new Status(
                    snapshot.enabled ? AdapterStatus.State.READY : AdapterStatus.State.NOT_READY,
                    snapshot.tag, snapshot.level));
        }
        // The unmodifiable view wraps a private map, so later changes to the list never reach the
        // status.
        final Map<String, AdapterStatus> statuses = Collections.unmodifiableMap(map);
        return () -> statuses;
    }

    private static final class Status implements AdapterStatus {
        private final State state;
        private final String description;
        private final int latency;

        Status(State state, String description, int latency) {
            this.state = state;
            this.description = description;
            this.latency = latency;
        }

        @Override
        public State getInitializationState() {
            return state;
        }

        @Override
        public String getDescription() {
            return description;
        }

        @Override
        public int getLatency() {
            return latency;
        }
    }
}
