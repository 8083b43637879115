/*
 * Builds a tree map, a tree set and an array list, forks each one, then writes only to the fork.
 * It prints original and fork together, so each original shows its values from before the fork.
 * Each fork copies its shared backing data on its first write.
 */
import com.github.solrevel.collections.CowArrayList;
import com.github.solrevel.collections.CowTreeMap;
import com.github.solrevel.collections.CowTreeSet;
import java.util.List;
import java.util.Map;

/** Forks a map, a set and a list, changes each fork, and prints both sides. */
public class ForkExample {
    public static void main(String[] args) {
        var map = new CowTreeMap<String, Integer>();
        map.putAll(Map.of("apple", 1, "banana", 2, "cherry", 3));
        // After this both maps share one tree. The put below copies it for the fork, so map keeps
        // banana=2 while mapFork ends as banana=20, cherry=3.
        var mapFork = map.fork();
        mapFork.put("banana", 20);
        mapFork.remove("apple");
        System.out.println("map:  " + map + "\nfork: " + mapFork);
        System.out.print("map descending:");
        // Walks the original tree from the highest key down: cherry=3 banana=2 apple=1.
        map.descendingEntries().forEach(e -> System.out.print(" " + e));

        var set = new CowTreeSet<Integer>();
        set.addAll(List.of(3, 1, 2));
        var setFork = set.fork();
        setFork.add(4);
        setFork.remove(1);
        // The leading line break ends the descending line started above; set still holds 1, 2, 3
        // and setFork holds 2, 3, 4.
        System.out.println("\nset:  " + set + "\nfork: " + setFork);

        var list = new CowArrayList<String>();
        list.addAll(List.of("a", "b", "c"));
        var listFork = list.fork();
        listFork.set(0, "A");
        listFork.add("d");
        // Expect list [a, b, c] and fork [A, b, c, d].
        System.out.println("list: " + list + "\nfork: " + listFork);
    }
}
