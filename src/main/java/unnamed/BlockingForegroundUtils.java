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

    public static boolean hasUsageStatsPermission(Context context) {
        int mode;
        Object systemService = context.getSystemService("appops");
        AppOpsManager appOpsManager = (AppOpsManager) systemService;
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        if (Build.VERSION.SDK_INT >= 29) {
            mode = appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", myUid, packageName);
        } else {
            mode = appOpsManager.checkOpNoThrow("android:get_usage_stats", myUid, packageName);
        }
        return mode == 0;
    }

    public static final void registerLifecycleCallbacks(Activity activity, ActivityWatcher.Callbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }

    public static void scheduleRecheckAlarm(Context context, Long l) {
        Long l2;
        PluginHandler pluginHandler = new PluginHandler(context);
        Schedule pluginSchedule = pluginHandler.getSchedule();
        long currentTimeMillis = System.currentTimeMillis();
        Long l3 = null;
        Long valueOf = l != null ? Long.valueOf(l.longValue() + 500) : null;
        if (pluginSchedule.enabled) {
            int stable = BlockStates.STABLE;
            List list = pluginSchedule.hours;
            String timezone = pluginHandler.getTimezone();
            l2 = null;
            if (!list.isEmpty()) {
                boolean z = BlockStates.isBlockedAt(currentTimeMillis, list, timezone) != null;
                long end = currentTimeMillis + 691200000L;
                // Scan minute by minute for the next change of the blocking state.
                for (long j = (currentTimeMillis - (currentTimeMillis % 60000)) + 60000; j <= end; j += 60000) {
                    if ((BlockStates.isBlockedAt(j, list, timezone) != null) != z) {
                        l2 = Long.valueOf(j);
                        break;
                    }
                }
            }
            if (l2 != null) {
                l3 = Long.valueOf(l2.longValue() + 500);
            }
        } else {
            l3 = null;
        }
        Long l5 = (Long) CollectionUtils.minOrNull((Iterable) pluginHandler.getBreaks().values());
        ArrayList listOf = ArrayUtils.filterNotNull(new Long[]{valueOf, l3, l5 == null ? null : Long.valueOf(l5.longValue() + 500)});
        ArrayList arrayList = new ArrayList();
        Iterator it = listOf.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Number) next).longValue() > currentTimeMillis) {
                arrayList.add(next);
            }
        }
        Object systemService = context.getSystemService("alarm");
        AlarmManager alarmManager = (AlarmManager) systemService;
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 4039, new Intent(context, BlockingReceiver.class).setAction("com.lantatec.goalzen.blocking.RECHECK"), 201326592);
        alarmManager.cancel(broadcast);
        Long l6 = (Long) CollectionUtils.minOrNull(arrayList);
        if (l6 == null) {
            return;
        }
        long longValue = l6.longValue();
        try {
            alarmManager.setExactAndAllowWhileIdle(0, longValue, broadcast);
        } catch (SecurityException unused) {
            alarmManager.setAndAllowWhileIdle(0, longValue, broadcast);
        }
    }

    public static void setAllowSystemContextualActions(Notification.Builder builder, boolean z) {
        builder.setAllowSystemGeneratedContextualActions(z);
    }

    public static void clearBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

    public static void setActionContextual(Notification.Action.Builder builder, boolean z) {
        builder.setContextual(z);
    }

    public static void disableEditChoicesBeforeSending(RemoteInput.Builder builder) {
        builder.setEditChoicesBeforeSending(0);
    }

    public static void startForegroundCompat(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        systemForegroundService.startForeground(i, notification, i2);
    }

    public static void startForegroundSafely(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        try {
            systemForegroundService.startForeground(i, notification, i2);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger logger = Logger.get();
            String str = SystemForegroundService.TAG;
            if (logger.loggingLevel <= 5) {
                Log.w(str, "Unable to start foreground service", e);
            }
        } catch (SecurityException e2) {
            Logger logger2 = Logger.get();
            String str2 = SystemForegroundService.TAG;
            if (logger2.loggingLevel <= 5) {
                Log.w(str2, "Unable to start foreground service", e2);
            }
        }
    }

    public static boolean updateBlockingService(Context context) {
        PluginHandler pluginHandler = new PluginHandler(context);
        int stable = BlockStates.STABLE;
        BlockState resolveBlockState = BlockStates.resolveBlockState(pluginHandler.getSchedule(), pluginHandler.getRound(), pluginHandler.getTimezone());
        Intent intent = new Intent(context, BlockingService.class);
        if (pluginHandler.isBlocked(resolveBlockState) && hasUsageStatsPermission(context)) {
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else {
            context.stopService(intent);
            scheduleRecheckAlarm(context, null);
        }
        return resolveBlockState.active;
    }
}
