/*
 * A blocked-hours window whose times are parsed once, at construction, so later checks compare
 * plain minute numbers.
 */
package unnamed;

import java.util.List;

// Blocked hours on the given weekdays (1 Monday .. 7 Sunday), "HH:mm" to "HH:mm" read into minutes
// since midnight; an end at or before the start runs past midnight into the next day.
public final class HourWindow {
    public final List weekdays;
    public final int start;
    public final int end;

    public HourWindow(List weekdays, String start, String end) {
        this.weekdays = weekdays;
        this.start = minutes(start);
        this.end = minutes(end);
    }

    // "HH:mm" as minutes since midnight; anything else throws.
    public static int minutes(String hhmm) {
        // For example, "09:30" gives 570 and " 9: 05" gives 545 after trimming. Text without a
        // colon, such as "9am", throws, and values are not range-checked.
        int colon = hhmm.indexOf(':');
        return Integer.parseInt(hhmm.substring(0, colon).trim()) * 60 + Integer.parseInt(hhmm.substring(colon + 1).trim());
    }
}
