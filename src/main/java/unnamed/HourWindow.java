package unnamed;

import java.util.List;

// Blocked hours on the given weekdays (1 Monday .. 7 Sunday), "HH:mm" to "HH:mm"; an end at or
// before the start runs past midnight into the next day.
public final class HourWindow {
    public final List weekdays;
    public final String start;
    public final String end;

    public HourWindow(List weekdays, String start, String end) {
        this.weekdays = weekdays;
        this.start = start;
        this.end = end;
    }
}
