/*
 * Forks a set, then writes on both sides through add, remove, retainAll and an iterator. Each
 * write stays on its own side.
 */
package com.github.solrevel.collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

class CowTreeSetTest {
    @Test
    void writesOnEitherSideOfAForkStayThere() {
        var original = new CowTreeSet<Integer>();
        original.addAll(List.of(3, 1, 2, 4));
        // 1 is already present, so add reports no change.
        assertFalse(original.add(1));
        var fork = original.fork();
        fork.add(5);
        fork.remove(2);
        original.retainAll(List.of(1, 2, 3));
        var it = original.iterator();
        it.next();
        // Removes 1, the first element, from original only; fork keeps it.
        it.remove();

        assertEquals(Set.of(2, 3), original);
        // Copying to a list also checks the natural order 1, 3, 4, 5.
        assertEquals(List.of(1, 3, 4, 5), List.copyOf(fork));
    }
}
