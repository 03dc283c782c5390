/*
 * Robolectric tests for the blocking foreground service, driven entirely through shared
 * preferences and Android shadows. blockingPrefs sets the usage-stats app-op and returns the
 * "blocking" preferences, and startRound writes a round plus one blocked package into them. Each
 * test writes that state before it builds and starts the service. It then feeds in a usage event
 * or fires an alarm through the shadows. Finally it checks the foreground notification, the value
 * onStartCommand returns, or the next activity or service that was started.
 */
package com.lantatec.goalzen.blocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager;

import unnamed.BlockingForegroundUtils;

@RunWith(RobolectricTestRunner.class)
public class BlockingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the usage-stats op for this app's uid and package to allowed or ignored, so that a
     * permission check made during the test reads the chosen answer.
     */
    static SharedPreferences blockingPrefs(boolean usageAccess) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), usageAccess ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        return app.getSharedPreferences("blocking", 0);
    }

    /**
     * The round JSON carries endsAt as given, a fixed startedAt of 1 and a task title. commit()
     * writes synchronously, so the values are stored before the service is built.
     */
    static void startRound(SharedPreferences prefs, long endsAt) {
        prefs.edit().putString("round", "{\"endsAt\":" + endsAt + ",\"startedAt\":1,\"taskTitle\":\"Essay\"}")
                .putStringSet("packages", Collections.singleton("com.example.game")).commit();
    }

    @Test
    public void roundShowsNotificationAndBlocksTheAppInFront() {
        // The round ends ten minutes (600000 ms) from now.
        long end = System.currentTimeMillis() + 600000;
        startRound(blockingPrefs(true), end);
        BlockingService service = Robolectric.buildService(BlockingService.class).create().get();
        // 1 is Service.START_STICKY, which is returned while a round with blocked packages is
        // stored.
        assertEquals(1, service.onStartCommand(new Intent(), 0, 1));
        Notification n = shadowOf(service).getLastForegroundNotification();
        // The count in the text is the size of the stored package set, here one entry.
        assertEquals("Focus round: 1 apps blocked", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(end, n.when);

        // Simulates the blocked package coming to the front with an ACTIVITY_RESUMED event stamped
        // now.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage("com.example.game").setTimeStamp(System.currentTimeMillis())
                .setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build());
        // Moving the main looper forward one second runs delayed work posted to it, after which
        // the block screen is expected as the next started activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(BlockActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("com.example.game", shown.getStringExtra("extra_package"));
    }

    @Test
    public void stopsWhenNothingIsBlocked() {
        // Usage access is granted, but no round or package set is stored.
        blockingPrefs(true);
        BlockingService service = Robolectric.buildService(BlockingService.class).create().get();
        // 2 is Service.START_NOT_STICKY, and the service also stops itself.
        assertEquals(2, service.onStartCommand(new Intent(), 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void recheckAlarmReachesTheReceiver() throws Exception {
        long end = System.currentTimeMillis() + 600000;
        startRound(blockingPrefs(true), end);
        BlockingForegroundUtils.scheduleRecheckAlarm(app, end);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The recheck alarm triggers 500 ms after the round's end, for example end + 500.
        assertEquals(end + 500, alarm.getTriggerAtMs());
        alarms.fireAlarm(alarm);
        // Idling the main looper after firing lets the broadcast reach its receiver, which is
        // expected to start BlockingService.
        ShadowLooper.idleMainLooper();
        assertEquals(BlockingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
