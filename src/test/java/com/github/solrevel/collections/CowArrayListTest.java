/*
 * Forks a list three times and writes through add, a sub-list's set and a sub-list's clear. Each
 * write changes only the list it was made on.
 */
package com.github.solrevel.collections;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

class CowArrayListTest {
    @Test
    void everyWriteStaysOnItsOwnSideOfAFork() {
        var original = new CowArrayList<String>();
        original.addAll(List.of("a", "b", "c"));
        var fork = original.fork();
        fork.add("d");
        var other = original.fork();
        // The sub-list writes through set on original, which copies the list that other shares.
        original.subList(0, 2).set(0, "A");
        var third = original.fork();
        // Clearing removes "b" and "c" through remove, so only third copies and loses them.
        third.subList(1, 3).clear();

        assertEquals(List.of("a", "b", "c", "d"), fork);
        assertEquals(List.of("a", "b", "c"), other);
        assertEquals(List.of("A", "b", "c"), original);
        assertEquals(List.of("A"), third);
    }
}
