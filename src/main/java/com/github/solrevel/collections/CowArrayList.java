package com.github.solrevel.collections;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * A copy-on-write-forking list backed by an {@link ArrayList}; every write, by iterators and
 * sub-lists too, goes through set, add or remove, which copy a shared list.
 *
 * @param <E> The list object type
 */
public class CowArrayList<E> extends AbstractList<E> implements CowList<E>, RandomAccess {
    private ArrayList<E> list = new ArrayList<>();
    // Set while the list may be shared with a fork; the next write copies it first.
    private boolean shared;

    @Override
    public CowArrayList<E> fork() {
        CowArrayList<E> fork = new CowArrayList<>();
        fork.list = list;
        // Both sides are marked, so each copies on its own next write; the side that writes second
        // copies too, even if nothing else still holds that list.
        fork.shared = shared = true;
        return fork;
    }

    private ArrayList<E> writable() {
        if (shared) {
            // Copy before writing so the other side keeps seeing the old contents.
            list = new ArrayList<>(list);
            shared = false;
        }
        return list;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public E set(int index, E element) {
        // Set leaves modCount alone because the size is unchanged, so open iterators and sub-lists
        // stay valid.
        return writable().set(index, element);
    }

    @Override
    public void add(int index, E element) {
        writable().add(index, element);
        // Bumping modCount lets iterators and sub-lists from AbstractList notice size changes and
        // fail fast.
        modCount++;
    }

    @Override
    public E remove(int index) {
        E removed = writable().remove(index);
        modCount++;
        return removed;
    }
}
