/*
 * Built from the JSON that BackgroundTask stores; a body that fails to parse is never stored.
 */
package unnamed;

import java.util.List;

// One day's widget data as the web API sends it.
public final class Snapshot {
    public final String date;
    public final String generatedAt;
    public final List<Task> tasks;
    public final List<Task> habits;
    /**
     * The counts come as sent and are not derived from the lists.
     */
    public final int openCount;
    public final int doneCount;

    public Snapshot(String date, String generatedAt, List<Task> tasks, List<Task> habits, int openCount, int doneCount) {
        this.date = date;
        this.generatedAt = generatedAt;
        this.tasks = tasks;
        this.habits = habits;
        this.openCount = openCount;
        this.doneCount = doneCount;
    }
}
