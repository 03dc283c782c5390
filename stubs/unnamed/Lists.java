// Stand-in for Kotlin's sorted, random, toSet and toList.
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public final class Lists {
    public static <T> List<T> sorted(Iterable<? extends T> items, Comparator<? super T> comparator) {
        List<T> copy = new ArrayList<>();
        for (T item : items) {
            copy.add(item);
        }
        copy.sort(comparator);
        return copy;
    }

    public static Object pickRandom(List items, Random random) {
        // An empty list throws IllegalArgumentException from nextInt(0), while Kotlin's random
        // throws NoSuchElementException instead.
        return items.get(random.nextInt(items.size()));
    }

    public static Set toSet(Iterable items) {
        Set set = new LinkedHashSet();
        CollectionOps.addAllTo(items, set);
        return set;
    }

    public static List toList(Iterable items) {
        List list = new ArrayList();
        CollectionOps.addAllTo(items, list);
        return list;
    }
}
