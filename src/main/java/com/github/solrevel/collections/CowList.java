package com.github.solrevel.collections;

import java.util.List;

/**
 * A list that is designed for fast-forking. Forks are copy-on-write. In
 * contrast with copy-on-write list (
 * {@link java.util.concurrent.CopyOnWriteArrayList}), changes affect only their
 * respective forks.
 *
 * @param <E> The list object type
 */
public interface CowList<E> extends List<E>, CowCollection<E> {
    /**
     * Narrows the return type so a fork of a list is still a CowList.
     */
    @Override
    CowList<E> fork();
}
