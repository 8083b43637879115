package com.github.solrevel.collections;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;

/**
 * A copy-on-write-forking map with its keys in natural order, backed by a {@link TreeMap}.
 *
 * @param <K> The keys in the map.
 * @param <V> The values in the map.
 */
public class CowTreeMap<K, V> extends AbstractMap<K, V> implements CowMap<K, V>, OrderedMap<K, V> {
    private TreeMap<K, V> tree = new TreeMap<>();
    // Set while the tree may be shared with a fork; the next write copies it first.
    private boolean shared;

    @Override
    public CowTreeMap<K, V> fork() {
        CowTreeMap<K, V> fork = new CowTreeMap<>();
        fork.tree = tree;
        // Both sides are marked, so each copies on its own next write, even if the other has
        // already copied.
        fork.shared = shared = true;
        return fork;
    }

    private TreeMap<K, V> writable() {
        if (shared) {
            // Copy before writing so the fork keeps the tree as it was.
            tree = new TreeMap<>(tree);
            shared = false;
        }
        return tree;
    }

    @Override
    public int size() {
        return tree.size();
    }

    @Override
    public boolean containsKey(Object key) {
        return tree.containsKey(key);
    }

    @Override
    public V get(Object key) {
        return tree.get(key);
    }

    @Override
    public V put(K key, V value) {
        return writable().put(key, value);
    }

    @Override
    public V remove(Object key) {
        return writable().remove(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // AbstractMap builds keySet, removeIf and retainAll on this set, so their removals go
        // through EntryIterator.remove.
        return new AbstractSet<>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                // The iterator holds the current tree; a later copy leaves it walking the old one.
                return new EntryIterator(tree);
            }

            @Override
            public int size() {
                return tree.size();
            }
        };
    }

    @Override
    public Iterable<Map.Entry<K, V>> ascendingEntriesAfter(K key) {
        // Starts strictly after key, which need not be present: after 15 in {10, 20, 30} gives 20,
        // 30.
        return () -> new EntryIterator(tree.tailMap(key, false));
    }

    @Override
    public Iterable<Map.Entry<K, V>> descendingEntries() {
        return () -> new EntryIterator(tree.descendingMap());
    }

    @Override
    public Iterable<Map.Entry<K, V>> descendingEntriesBefore(K key) {
        // Keys strictly below key, highest first: before 25 in {10, 20, 30} gives 20, 10.
        return () -> new EntryIterator(tree.headMap(key, false).descendingMap());
    }

    /** Walks a view of the current tree, handing out read-only entries. */
    private final class EntryIterator implements Iterator<Map.Entry<K, V>> {
        /**
         * Read when the iterator is made, the same moment the view was taken from tree.
         */
        private final TreeMap<K, V> source = tree;
        private final Iterator<Map.Entry<K, V>> entries;
        /**
         * Key last handed out, so remove can find it again in a copied tree.
         */
        private K last;

        EntryIterator(NavigableMap<K, V> view) {
            entries = view.entrySet().iterator();
        }

        @Override
        public boolean hasNext() {
            return entries.hasNext();
        }

        @Override
        public Map.Entry<K, V> next() {
            Map.Entry<K, V> entry = entries.next();
            last = entry.getKey();
            // Read-only copy, so setValue cannot change a tree a fork may share.
            return new SimpleImmutableEntry<>(entry);
        }

        @Override
        public void remove() {
            // Once the walked tree is shared or replaced, it must stay as it is: remove from ours.
            if (writable() == source) {
                // writable() returned the walked tree, so it is unshared and removing through the
                // iterator keeps both in step.
                entries.remove();
            } else {
                // The iterator keeps walking the old tree while the key goes from our copy.
                tree.remove(last);
            }
        }
    }
}
