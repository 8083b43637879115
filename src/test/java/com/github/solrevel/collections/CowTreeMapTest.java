/*
 * Checks that writes made through views and iterators after a fork reach only one side. Checks
 * that entries cannot be changed, and that the ordered walks start at the right key.
 */
package com.github.solrevel.collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class CowTreeMapTest {
    /**
     * Each key gets the value "v" plus the key, so maps built from the same keys compare equal.
     */
    private static CowTreeMap<Integer, String> map(int... keys) {
        var map = new CowTreeMap<Integer, String>();
        for (int key : keys) {
            map.put(key, "v" + key);
        }
        return map;
    }

    @Test
    void everyWriteStaysOnItsOwnSideOfAFork() {
        var original = map(0, 1, 2, 3, 4);
        // Nothing is shared yet, so the iterator removes 0 directly from the tree it walks.
        original.keySet().removeIf(key -> key == 0);
        var fork = original.fork();
        fork.put(5, "v5");
        var other = original.fork();
        // The tree is shared with fork and other, so removing 4 copies it first. The iterator then
        // removes the key from the new tree instead of from the one it walks.
        original.keySet().retainAll(List.of(1, 2, 3));
        var third = original.fork();
        third.remove(1);
        // Entries are handed out as immutable copies, so setValue throws.
        assertThrows(UnsupportedOperationException.class,
                () -> third.entrySet().iterator().next().setValue("x"));

        assertEquals(map(1, 2, 3, 4, 5), fork);
        assertEquals(map(1, 2, 3, 4), other);
        assertEquals(map(1, 2, 3), original);
        assertEquals(map(2, 3), third);
    }

    @Test
    void orderedWalksStartAfterOrBeforeAnyKey() {
        var map = map(30, 10, 20);
        // Maps each expected key order to a walk. A start key need not be present: after 15 begins
        // at 20. After 30 is empty, and before 20 excludes 20, leaving only 10.
        for (var walk : Map.of(
                List.of(10, 20, 30), map.ascendingEntries(),
                List.of(20, 30), map.ascendingEntriesAfter(15),
                List.of(), map.ascendingEntriesAfter(30),
                List.of(30, 20, 10), map.descendingEntries(),
                List.of(20, 10), map.descendingEntriesBefore(25),
                List.of(10), map.descendingEntriesBefore(20)).entrySet()) {
            List<Integer> keys = new ArrayList<>();
            walk.getValue().forEach(e -> keys.add(e.getKey()));
            assertEquals(walk.getKey(), keys);
        }
    }
}
