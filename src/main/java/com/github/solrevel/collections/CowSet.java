package com.github.solrevel.collections;

import java.util.Set;

/**
 * A set that is designed for fast-forking. Changes to forks will not
 * affect the original nor affect other forks of the original.
 *
 * @param <E> The set's element type.
 */
public interface CowSet<E> extends Set<E>, CowCollection<E> {
    /**
     * Narrows the return type so a fork stays a CowSet.
     */
    @Override
    CowSet<E> fork();
}
