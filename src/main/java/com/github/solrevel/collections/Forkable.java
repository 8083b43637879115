package com.github.solrevel.collections;

/**
 * An object that can be copied-on-write (efficiently).
 */
public interface Forkable {
    /**
     * Creates a copy-on-write fork of this object. The "copies" will
     * <em>not</em> affect each other nor the object they forked from.
     *
     * @return A fork of this object.
     */
    Forkable fork();
}
