package com.github.solrevel.collections;

/**
 * A copy-on-write-forking set with its elements in natural order, backed by a {@link CowTreeMap}.
 *
 * @param <T> The set's element type.
 */
public class CowTreeSet<T> extends AbstractMapBackedSet<T> {
    private final CowTreeMap<T, Boolean> map;

    public CowTreeSet() {
        this(new CowTreeMap<>());
    }

    private CowTreeSet(CowTreeMap<T, Boolean> map) {
        this.map = map;
    }

    @Override
    protected CowMap<T, Boolean> backingMap() {
        return map;
    }

    @Override
    public CowTreeSet<T> fork() {
        // The new set gets a fork of the map, so both sets share the tree until either writes.
        return new CowTreeSet<>(map.fork());
    }
}
