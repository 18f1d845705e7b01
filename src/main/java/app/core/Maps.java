/*
 * Creates a LinkedHashMap whose initial capacity fits a known number of entries.
 */
package app.core;

import java.util.LinkedHashMap;

final class Maps {
    private Maps() {
    }

    // Sized so that expectedSize entries fit without a rehash at the default load factor.
    static <K, V> LinkedHashMap<K, V> newLinkedHashMap(int expectedSize) {
        // For example, 10 gives 10 / 0.75 + 1 = 14.33, so capacity 14, and 2 gives 3. Sizes of
        // 2^30 and above get Integer.MAX_VALUE.
        int capacity = expectedSize < 3 ? expectedSize + 1
                : expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
        return new LinkedHashMap<>(capacity);
    }
}
