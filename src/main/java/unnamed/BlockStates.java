/*
 * Decides whether blocking applies now: a running round comes first, otherwise the enabled
 * schedule's hour windows are checked in the given time zone, and each covering window is turned
 * into the instant it ends.
 */
package unnamed;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public final class BlockStates {
    // A round still running wins; else an enabled schedule's hour window that covers now.
    public static BlockState resolveBlockState(Schedule schedule, Round round, String timezone) {
        long now = System.currentTimeMillis();
        // Strictly later than now: a round that ends at this very millisecond no longer blocks.
        if (round != null && round.endsAt > now) {
            return new BlockState(BlockMode.ROUND, round.endsAt, true);
        }
        // A disabled schedule never blocks, whatever its hours.
        Long end = schedule.enabled ? windowEndAt(now, schedule.hours, timezone) : null;
        return end != null ? new BlockState(BlockMode.HOURS, end, true) : new BlockState(null, null, false);
    }

    // The end of the latest-ending window covering the instant in the time zone (blank: the
    // device's), or null when none covers it.
    public static Long windowEndAt(long time, List hours, String timezone) {
        Calendar now = Calendar.getInstance(Strings.isBlank(timezone) ? TimeZone.getDefault() : TimeZone.getTimeZone(timezone));
        now.setTimeInMillis(time);
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Calendar numbers the days Sunday 1 to Saturday 7; this shifts them to Monday 1 to Sunday
        // 7. For example, Monday 2 gives (2+5)%7+1 = 1 and Sunday 1 gives 7.
        int today = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        int yesterday = today == 1 ? 7 : today - 1;
        Long result = null;
        for (Object o : hours) {
            HourWindow w = (HourWindow) o;
            int start = w.start;
            int end = w.end;
            int days;
            // A same-day window covers [start, end) on a listed weekday and ends today.
            if (start < end) {
                days = w.weekdays.contains(today) && minute >= start && minute < end ? 0 : -1;
            } else if (w.weekdays.contains(today) && minute >= start) {
                // An overnight window (end at or before start) entered today ends tomorrow. With
                // start equal to end, as in 00:00 to 00:00, every minute qualifies, so a listed
                // day is blocked all day.
                days = 1;
            } else {
                // The tail of an overnight window that began yesterday. For example, Monday 22:00
                // to 02:00 seen on Tuesday at 01:59 (minute 119 < 120) ends today at 02:00; at
                // 02:00 the window no longer covers.
                days = w.weekdays.contains(yesterday) && minute < end ? 0 : -1;
            }
            if (days >= 0) {
                Calendar c = (Calendar) now.clone();
                c.add(Calendar.DAY_OF_YEAR, days);
                c.set(Calendar.HOUR_OF_DAY, end / 60);
                c.set(Calendar.MINUTE, end % 60);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                // Where windows overlap, the latest end is kept.
                if (result == null || c.getTimeInMillis() > result) {
                    result = c.getTimeInMillis();
                }
            }
        }
        return result;
    }
}
