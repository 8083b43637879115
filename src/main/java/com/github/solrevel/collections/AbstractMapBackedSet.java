/*
 * Implements a set whose elements are the keys of a map supplied by subclasses through backingMap,
 * with every element mapped to Boolean.TRUE. Each operation delegates to that map or its key set,
 * so this class keeps no state of its own. Fork is not defined here, so concrete subclasses must
 * provide it.
 */
package com.github.solrevel.collections;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;

/**
 * A set that is backed by a copy-on-write-forking map.
 * <p>
 * Convenience class: the set's elements are the keys of the backing map.
 */
abstract class AbstractMapBackedSet<T> extends AbstractSet<T> implements CowSet<T> {

    /**
     * Called on every operation; subclasses return the map holding this set's elements.
     */
    protected abstract CowMap<T, Boolean> backingMap();

    @Override
    public int size() {
        return backingMap().size();
    }

    @Override
    public boolean isEmpty() {
        return backingMap().isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return backingMap().containsKey(o);
    }

    @Override
    public Iterator<T> iterator() {
        return backingMap().keySet().iterator();
    }

    @Override
    public Object[] toArray() {
        return backingMap().keySet().toArray();
    }

    @Override
    public <E> E[] toArray(E[] a) {
        return backingMap().keySet().toArray(a);
    }

    @Override
    public boolean add(T t) {
        // Values written here are never null, so a null previous value means the key was new:
        // adding "a" twice returns true, then false.
        return backingMap().put(t, Boolean.TRUE) == null;
    }

    @Override
    public boolean remove(Object o) {
        // A non-null old value means the element was present and is now gone.
        return backingMap().remove(o) != null;
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return backingMap().keySet().containsAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return backingMap().keySet().retainAll(c);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return backingMap().keySet().removeAll(c);
    }

    @Override
    public void clear() {
        backingMap().clear();
    }

    @Override
    public boolean equals(Object o) {
        // Delegating equals and hashCode to the key set makes comparison depend on elements alone,
        // as the Set contract requires.
        return backingMap().keySet().equals(o);
    }

    @Override
    public int hashCode() {
        return backingMap().keySet().hashCode();
    }

    @Override
    public Spliterator<T> spliterator() {
        return backingMap().keySet().spliterator();
    }
}
