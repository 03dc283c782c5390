/*
 * Data for one widget row, with its start time parsed on demand for ordering.
 */
package unnamed;

// One item or habit of the widget snapshot.
public final class Task {
    public final String id;
    public final String kind;
    public final String title;
    public final String status;
    public final String timeText;
    public final SunInfo sunInfo;
    public final Integer streak;

    public Task(String id, String kind, String title, String status, String timeText, SunInfo sunInfo, Integer streak) {
        this.id = id;
        this.kind = kind;
        this.title = title;
        this.status = status;
        this.timeText = timeText;
        this.sunInfo = sunInfo;
        this.streak = streak;
    }

    // "HH:mm" as minutes since midnight; null without a time or when it does not read as one.
    public Integer getStartMinutes() {
        if (timeText == null) {
            return null;
        }
        // HourWindow.minutes throws on text such as "7am". The exception is caught, so that task
        // simply has no start, while "07:30" gives 450.
        try {
            return HourWindow.minutes(timeText);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
