package com.github.solrevel.collections;

import java.util.Map;

/**
 * For maps that have an order to their iteration.
 *
 * @param <K> The key type.
 * @param <V> The value type.
 */
public interface OrderedMap<K, V> extends Map<K, V> {
    /**
     * Iterates the keys and values in ascending (increasing) order.
     *
     * @return An iterable that loops in ascending order
     */
    default Iterable<Map.Entry<K, V>> ascendingEntries() {
        // Only ascending if the implementing map's entrySet iterates in key order; implementations
        // that iterate otherwise must override this.
        return entrySet();
    }

    /**
     * Like {@link #ascendingEntries()} but only includes entries after (and not including)
     * the entry identified by key.
     *
     * @param key
     *         the starting key.
     * @return An iterable that loops in ascending order
     */
    Iterable<Map.Entry<K, V>> ascendingEntriesAfter(K key);

    /**
     * Iterates the keys and values in descending (decreasing) order.
     *
     * @return An iterable that loops in descending order
     */
    Iterable<Map.Entry<K, V>> descendingEntries();

    /**
     * Like {@link #descendingEntries()} but only includes entries before (and not
     * including) the entry specified by key.
     *
     * @param key
     *         the starting key.
     * @return An iterable that loops in descending order
     */
    Iterable<Map.Entry<K, V>> descendingEntriesBefore(K key);
}
