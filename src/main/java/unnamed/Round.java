/*
 * A running focus round. endsAt is in epoch milliseconds and ends the round's blocking once it has
 * passed; taskTitle may be null.
 */
package unnamed;

public final class Round {
    public final long endsAt;
    public final long startedAt;
    public final String taskTitle;

    public Round(long endsAt, long startedAt, String taskTitle) {
        this.endsAt = endsAt;
        this.startedAt = startedAt;
        this.taskTitle = taskTitle;
    }
}
