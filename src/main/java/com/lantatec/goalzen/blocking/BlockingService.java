/*
 * Keeps an ongoing foreground notification while blocking is in effect, and repeatedly posts tick
 * on the main-thread handler. Each start command resolves the block state from the store, and the
 * service stops at once if nothing is blocked or usage-stats permission is missing. The
 * notification text depends on the mode and on how many packages are in the union of the stored
 * "packages" set and the always-blocked list. After starting in the foreground it schedules a
 * recheck alarm for the end time and restarts the tick. onDestroy removes the tick.
 */
package com.lantatec.goalzen.blocking;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.lantatec.goalzen.MainActivity;
import com.lantatec.goalzen.R;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.BlockMode;
import unnamed.BlockState;
import unnamed.BlockStates;
import unnamed.BlockingForegroundUtils;
import unnamed.CapacityUtils;
import unnamed.CollectionOps;
import unnamed.EmptySets;
import unnamed.Errors;
import unnamed.PluginHandler;
import unnamed.BlockingTick;

/**
 * Foreground service that, while blocking is in effect, keeps an ongoing notification and runs a
 * repeating check. Stops itself right away when blocking is not in effect.
 */
public final class BlockingService extends Service {
    public static final int STABLE;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BlockingTick tick = new BlockingTick(2, this);
    public long lastTickTime;
    public String currentPackage;
    public long startTime;

    static {
        STABLE = 0;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        PluginHandler store = new PluginHandler(this);
        BlockState state = BlockStates.resolveBlockState(store.getSchedule(), store.getRound(), store.getTimezone());
        Long endTime = state.endTime;
        // Only run while blocking is in effect and the usage check passes; otherwise stop right away.
        if (!store.isBlocked(state) || !BlockingForegroundUtils.hasUsageStatsPermission(this)) {
            // START_NOT_STICKY keeps the system from recreating the service after this self-stop.
            stopSelf();
            return START_NOT_STICKY;
        }
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel = getString(R.string.gz_block_channel);
            // Runs on every start; re-creating an existing channel id keeps the importance already
            // set for it.
            NotificationChannel ch = new NotificationChannel(
                    "focus-blocking", channel, NotificationManager.IMPORTANCE_LOW);
            ch.setShowBadge(false);
            nm.createNotificationChannel(ch);
        }
        Intent launch = new Intent(this, MainActivity.class);
        // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent for MainActivity.
        PendingIntent openPi = PendingIntent.getActivity(this, 0, launch,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Set emptyPackages = EmptySets.INSTANCE;
        Set<String> stored = ((SharedPreferences) store.payload).getStringSet("packages", emptyPackages);
        Set<String> limitedPackages = stored != null ? stored : emptyPackages;
        Collection<String> alwaysPackages = store.getAlwaysPackages();

        // Duplicates collapse in the set. For example, packages {a,b} plus always {b,c} give
        // appCount 3.
        Set<String> blocked = new LinkedHashSet<>(CapacityUtils.capacityFor(limitedPackages.size() + alwaysPackages.size()));
        blocked.addAll(limitedPackages);
        CollectionOps.addAllTo(alwaysPackages, blocked);
        int appCount = blocked.size();
        boolean timed = state.mode == BlockMode.ROUND && endTime != null;
        String text;
        if (state.mode == null) {
            // In always mode the count shown is the size of the always-blocked list alone, not
            // appCount.
            text = getString(R.string.gz_block_notif_always, store.getAlwaysPackages().size());
        } else {
            switch (state.mode) {
                case ROUND:
                    if (timed) {
                        text = getString(R.string.gz_block_notif_round_apps, appCount);
                    } else {
                        long end = endTime != null ? endTime : 0L;
                        // Same round-up as the block screen: 61000 ms left shows 2 minutes, and a
                        // past end is clamped to 0.
                        int minutes = (int) ((end - System.currentTimeMillis() + 59999L) / 60000L);
                        if (minutes < 0) minutes = 0;
                        text = getString(R.string.gz_block_notif_round, minutes, appCount);
                    }
                    break;
                case HOURS:
                    long end = endTime != null ? endTime : 0L;
                    String until = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(end));
                    text = getString(R.string.gz_block_notif_hours, until, appCount);
                    break;
                default:
                    Errors.fail();
                    return 0;
            }
        }

        Notification.Builder b = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, "focus-blocking")
                : new Notification.Builder(this).setPriority(Notification.PRIORITY_LOW);
        b.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.gz_block_notif_title))
                .setContentText(text)
                .setOngoing(true).setOnlyAlertOnce(true)
                .setContentIntent(openPi);
        if (timed) {
            // The notification shows a chronometer counting down to the round's end.
            b.setWhen(endTime).setShowWhen(true)
                    .setUsesChronometer(true).setChronometerCountDown(true);
        }
        Notification n = b.build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14 and later require a foreground service type here. The fixed id 4039 makes
            // repeated starts replace the same notification.
            startForeground(4039, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        } else {
            startForeground(4039, n);
        }

        BlockingForegroundUtils.scheduleRecheckAlarm(this, endTime);
        // Removing first keeps a single pending tick across repeated start commands.
        handler.removeCallbacks(tick);
        // lastTickTime is reset to 500 ms before now on each start, before the tick is posted.
        lastTickTime = System.currentTimeMillis() - 500L;
        handler.post(tick);
        // START_STICKY asks the system to restart the service if it is killed while blocking.
        return START_STICKY;
    }

    /**
     * Binding is not supported; null is returned.
     */
    @Override public final IBinder onBind(Intent intent) { return null; }

    @Override public final void onDestroy() {
        // Stops the repeating tick so nothing runs after the service is destroyed.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
