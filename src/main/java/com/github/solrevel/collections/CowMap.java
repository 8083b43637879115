package com.github.solrevel.collections;

import java.util.Map;

/**
 * A map that is designed for fast-forking. Forks will not
 * affect the original nor the other forks.
 *
 * @param <K> The keys in the map.
 * @param <V> The values in the map.
 */
public interface CowMap<K, V> extends Map<K, V>, Forkable {
    /**
     * Narrows the return type so a fork keeps the Map interface.
     */
    @Override
    CowMap<K, V> fork();
}
