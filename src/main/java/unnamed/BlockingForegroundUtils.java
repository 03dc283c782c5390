/*
 * Static helpers that keep a blocking service and its recheck alarm in step with the current block
 * state. updateBlockingService resolves the state from the plugin's schedule, round and timezone.
 * It runs the service only while blocking applies and usage-stats access is granted; otherwise it
 * stops the service and reschedules the recheck alarm. scheduleRecheckAlarm picks the earliest
 * future moment among a given end time, the next schedule boundary and the earliest break end,
 * each plus 500 ms, and arms one broadcast alarm for it. The other methods wrap single platform
 * calls for notifications, lifecycle callbacks and foreground starts.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import com.lantatec.goalzen.blocking.BlockingReceiver;
import com.lantatec.goalzen.blocking.BlockingService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BlockingForegroundUtils {

    /**
     * Checks the app's own uid and package against the usage-stats app op. Only MODE_ALLOWED
     * counts, so a default or ignored mode returns false.
     */
    public static boolean hasUsageStatsPermission(Context context) {
        int mode;
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        // Android Q and later use unsafeCheckOpNoThrow; older releases use checkOpNoThrow, which
        // later releases deprecate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mode = appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, myUid, packageName);
        } else {
            mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, myUid, packageName);
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static final void registerLifecycleCallbacks(Activity activity, ActivityWatcher.Callbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * endTime may be null. A candidate that is null or not after now is dropped. The previous
     * alarm is cancelled before any new one is set, so a call with nothing upcoming leaves no
     * alarm armed.
     */
    public static void scheduleRecheckAlarm(Context context, Long endTime) {
        Long nextChange;
        PluginHandler pluginHandler = new PluginHandler(context);
        Schedule pluginSchedule = pluginHandler.getSchedule();
        long currentTimeMillis = System.currentTimeMillis();
        Long scheduleRecheck = null;
        // Every candidate gets 500 ms added, so the alarm lands just after a boundary rather than
        // on it.
        Long endRecheck = endTime != null ? Long.valueOf(endTime.longValue() + 500) : null;
        if (pluginSchedule.enabled) {
            List hours = pluginSchedule.hours;
            String timezone = pluginHandler.getTimezone();
            nextChange = null;
            // With no hours configured, nextChange stays null and the schedule adds no candidate.
            if (!hours.isEmpty()) {
                // blockedNow records whether now lies inside a schedule window; the scan looks for
                // the first minute whose answer differs.
                boolean blockedNow = BlockStates.windowEndAt(currentTimeMillis, hours, timezone) != null;
                long end = currentTimeMillis + 691200000L;
                // Scan minute by minute for the next change of the blocking state.
                for (long minute = (currentTimeMillis - (currentTimeMillis % 60000)) + 60000; minute <= end; minute += 60000) {
                    if ((BlockStates.windowEndAt(minute, hours, timezone) != null) != blockedNow) {
                        nextChange = Long.valueOf(minute);
                        break;
                    }
                }
            }
            if (nextChange != null) {
                scheduleRecheck = Long.valueOf(nextChange.longValue() + 500);
            }
        } else {
            // A disabled schedule contributes no candidate, so only the end time and breaks can
            // set the alarm.
            scheduleRecheck = null;
        }
        // The earliest stored break end, or null when there are no breaks.
        Long firstBreakEnd = (Long) CollectionUtils.minOrNull(pluginHandler.getBreaks().values());
        ArrayList candidates = ArrayUtils.filterNotNull(new Long[]{endRecheck, scheduleRecheck, firstBreakEnd == null ? null : Long.valueOf(firstBreakEnd.longValue() + 500)});
        ArrayList upcoming = new ArrayList();
        Iterator it = candidates.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Number) next).longValue() > currentTimeMillis) {
                upcoming.add(next);
            }
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The fixed request code, action and FLAG_UPDATE_CURRENT make every call address the same
        // PendingIntent, so the cancel below removes an alarm set by any earlier call.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 4039, new Intent(context, BlockingReceiver.class).setAction("com.lantatec.goalzen.blocking.RECHECK"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(broadcast);
        Long earliest = (Long) CollectionUtils.minOrNull(upcoming);
        if (earliest == null) {
            return;
        }
        long triggerAt = earliest.longValue();
        try {
            // When exact alarms are refused with SecurityException, an inexact alarm is set
            // instead; it may fire late but still wakes the device from idle.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast);
        } catch (SecurityException unused) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast);
        }
    }

    public static void setAllowSystemContextualActions(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static void clearBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

    public static void setActionContextual(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void disableEditChoicesBeforeSending(RemoteInput.Builder builder) {
        builder.setEditChoicesBeforeSending(0);
    }

    public static void startForegroundCompat(SystemForegroundService systemForegroundService, int id, Notification notification, int foregroundServiceType) {
        systemForegroundService.startForeground(id, notification, foregroundServiceType);
    }

    /**
     * Unlike startForegroundCompat, a refused start is swallowed here rather than thrown. It is
     * logged at warning level when the logger's level allows, and the service keeps running
     * without foreground status.
     */
    public static void startForegroundSafely(SystemForegroundService systemForegroundService, int id, Notification notification, int foregroundServiceType) {
        try {
            systemForegroundService.startForeground(id, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException | SecurityException e) {
            if (Logger.get().loggingLevel <= Log.WARN) {
                Log.w(SystemForegroundService.TAG, "Unable to start foreground service", e);
            }
        }
    }

    public static boolean updateBlockingService(Context context) {
        PluginHandler pluginHandler = new PluginHandler(context);
        BlockState state = BlockStates.resolveBlockState(pluginHandler.getSchedule(), pluginHandler.getRound(), pluginHandler.getTimezone());
        Intent intent = new Intent(context, BlockingService.class);
        // Both conditions are required: without usage-stats access the service is stopped even
        // while blocking is due.
        if (pluginHandler.isBlocked(state) && hasUsageStatsPermission(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else {
            context.stopService(intent);
            // Rescheduling with no end time still arms the next schedule boundary or break end, so
            // the check runs again later.
            scheduleRecheckAlarm(context, null);
        }
        // Returns whether the resolved state is active, which is independent of whether the
        // service was started.
        return state.active;
    }
}
