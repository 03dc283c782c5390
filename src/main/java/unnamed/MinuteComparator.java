/*
 * Sorts snapshot tasks so that the earliest start time comes first.
 */
package unnamed;

import java.util.Comparator;

// Orders tasks by start minute; kind 7 (the only one used) is the Up Next order.
public final class MinuteComparator implements Comparator<Task> {
    public final int kind;

    public MinuteComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Task a, Task b) {
        // For example, "08:15" (495) sorts before "13:00" (780).
        return Integer.compare(a.getStartMinutes(), b.getStartMinutes());
    }
}
