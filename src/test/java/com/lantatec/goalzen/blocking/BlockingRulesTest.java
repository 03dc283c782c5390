/*
 * Checks the blocking rules directly: which hour window covers an instant in a given zone, how a
 * round outranks the schedule, that lapsed breaks are dropped, and that malformed settings fall
 * back to the default schedule.
 */
package com.lantatec.goalzen.blocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BlockMode;
import unnamed.BlockState;
import unnamed.BlockStates;
import unnamed.HourWindow;
import unnamed.PluginHandler;
import unnamed.Round;
import unnamed.Schedule;

@RunWith(RobolectricTestRunner.class)
public class BlockingRulesTest {
    private final PluginHandler store = new PluginHandler(RuntimeEnvironment.getApplication());

    /**
     * Tokyo is UTC+9 with no daylight saving, so each local time maps to one fixed instant.
     */
    private static final String T = "Asia/Tokyo";

    /**
     * Epoch milliseconds of a local date-time in the named zone.
     */
    private static long at(String local, String zone) {
        return ZonedDateTime.of(LocalDateTime.parse(local), ZoneId.of(zone)).toInstant().toEpochMilli();
    }

    @Test
    public void hourWindowsByWeekdayAcrossMidnightInTheZone() {
        // 2024-01-01 is a Monday (1); the window runs 22:00 to 02:00 the next morning
        List hours = Arrays.asList(new HourWindow(Arrays.asList(1), "22:00", "02:00"),
                new HourWindow(Arrays.asList(3), "09:00", "17:00"));
        Long end = at("2024-01-02T02:00", T);
        // Monday 23:00 is past 22:00 on a listed day, so the window ends the next day at 02:00.
        assertEquals(end, BlockStates.windowEndAt(at("2024-01-01T23:00", T), hours, T));
        // Tuesday 01:59 is minute 119, before the 02:00 end, so it falls in the tail of Monday's
        // window.
        assertEquals(end, BlockStates.windowEndAt(at("2024-01-02T01:59", T), hours, T));
        // The end minute itself is outside the window.
        assertNull(BlockStates.windowEndAt(at("2024-01-02T02:00", T), hours, T));
        // Tuesday is not listed, so Tuesday night is unblocked.
        assertNull(BlockStates.windowEndAt(at("2024-01-02T23:00", T), hours, T));
        // the same instant is Monday 09:00 in New York: outside its windows
        assertNull(BlockStates.windowEndAt(at("2024-01-01T23:00", T), hours, "America/New_York"));
        // Wednesday 12:00 is inside 09:00 to 17:00 on day 3.
        assertEquals((Long) at("2024-01-03T17:00", "UTC"), BlockStates.windowEndAt(at("2024-01-03T12:00", "UTC"), hours, "UTC"));
        // Thursday has no window.
        assertNull(BlockStates.windowEndAt(at("2024-01-04T12:00", "UTC"), hours, "UTC"));
    }

    @Test
    public void roundWinsUntilItEndsThenTheSchedule() {
        long now = System.currentTimeMillis();
        // Start equal to end makes a whole-day window, and all seven days are listed.
        Schedule allDay = new Schedule(true, Arrays.asList(new HourWindow(Arrays.asList(1, 2, 3, 4, 5, 6, 7), "00:00", "00:00")), null, new HashMap());
        BlockState round = BlockStates.resolveBlockState(allDay, new Round(now + 60000, now, null), "");
        assertEquals(BlockMode.ROUND, round.mode);
        // A round that ended a millisecond ago leaves the schedule in charge.
        assertEquals(BlockMode.HOURS, BlockStates.resolveBlockState(allDay, new Round(now - 1, 0, null), "").mode);
        // With the default schedule and no round, nothing blocks.
        assertNull(BlockStates.resolveBlockState(Schedule.DEFAULT, null, "").mode);
    }

    @Test
    public void lapsedBreaksAreDropped() throws Exception {
        long now = System.currentTimeMillis();
        Map breaks = new HashMap();
        breaks.put("com.a", now + 60000);
        // Already over, so it is not kept.
        breaks.put("com.b", now - 1);
        store.saveBreaks(breaks);
        assertEquals(Collections.singletonMap("com.a", now + 60000), store.getBreaks());
    }

    @Test
    public void badSettingsGiveTheDefaultSchedule() {
        SharedPreferences prefs = (SharedPreferences) store.payload;
        // A window without an end.
        prefs.edit().putString("settings", "{\"enabled\":true,\"hours\":[{\"weekdays\":[1],\"start\":\"09:00\"}]}").commit();
        // assertSame requires the shared default instance, not an equal copy.
        assertSame(Schedule.DEFAULT, store.getSchedule());
        // A start without a colon.
        prefs.edit().putString("settings", "{\"enabled\":true,\"hours\":[{\"weekdays\":[1],\"start\":\"9am\",\"end\":\"17:00\"}]}").commit();
        assertSame(Schedule.DEFAULT, store.getSchedule());
        // Not JSON at all.
        prefs.edit().putString("settings", "{not json").commit();
        assertSame(Schedule.DEFAULT, store.getSchedule());
    }
}
