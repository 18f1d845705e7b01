package app.core;

import androidx.collection.ArrayMap;

/**
 * The small array-backed map the parcel serializers cache reflection lookups in.
 */
final class CompactMap<K, V> extends ArrayMap<K, V> {
}
