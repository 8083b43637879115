package com.github.solrevel.collections;

import java.util.Collection;

/**
 * A collection that is designed for fast-forking.
 * <p>
 * Forks are copy-on-write. Changes to forks will not affect the original
 * nor affect other forks of the original.
 *
 * @param <E> The collection's element type
 */
public interface CowCollection<E> extends Collection<E>, Forkable {
    /**
     * Narrows the return type so callers get a CowCollection without casting.
     */
    @Override
    CowCollection<E> fork();
}
