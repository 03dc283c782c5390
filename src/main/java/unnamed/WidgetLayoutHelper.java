/*
 * Static helpers for a home-screen widget drawn with RemoteViews. They fill up to six task rows,
 * schedule and cancel refresh alarms, store the refresh times and build the PendingIntents for
 * taps and refreshes. updateRows fills each shown row using formatSubtitle, getSunIconRes and
 * createTickIntent, and getRowCount derives a row count from the widget height.
 * scheduleAlarmUpdate and cancelAlarmUpdate both build their intent through createUpdateIntent, so
 * they address the same PendingIntent for a provider. cancelAlarmUpdate also removes the stored
 * entry that saveScheduledUpdates writes. The remaining methods are thin wrappers over platform
 * calls.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.View;
import android.widget.RemoteViews;

import com.lantatec.goalzen.R;
import com.lantatec.goalzen.widgets.TickReceiver;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public abstract class WidgetLayoutHelper {
    /**
     * The four id arrays are parallel: index i holds row i's container, check, title and time
     * views. Each has six entries, which matches the loop bound in updateRows.
     */
    public static final int[] rowIds = {
            R.id.gz_row_0, R.id.gz_row_1, R.id.gz_row_2,
            R.id.gz_row_3, R.id.gz_row_4, R.id.gz_row_5
    };
    public static final int[] checkIds = {
            R.id.gz_check_0, R.id.gz_check_1, R.id.gz_check_2,
            R.id.gz_check_3, R.id.gz_check_4, R.id.gz_check_5
    };
    public static final int[] titleIds = {
            R.id.gz_title_0, R.id.gz_title_1, R.id.gz_title_2,
            R.id.gz_title_3, R.id.gz_title_4, R.id.gz_title_5
    };
    public static final int[] timeIds = {
            R.id.gz_time_0, R.id.gz_time_1, R.id.gz_time_2,
            R.id.gz_time_3, R.id.gz_time_4, R.id.gz_time_5
    };

    public static void addStableView(RemoteViews remoteViews, int viewId, RemoteViews nestedViews, int stableId) {
        remoteViews.addStableView(viewId, nestedViews, stableId);
    }

    /**
     * Only the first update time is scheduled, as a wall-clock RTC_WAKEUP alarm.
     */
    public static void scheduleAlarmUpdate(Context context, String providerClassName, List<? extends Number> updateTimes) {
        Object systemService = context.getSystemService(Context.ALARM_SERVICE);
        AlarmManager alarmManager;
        if (systemService instanceof AlarmManager) {
            alarmManager = (AlarmManager) systemService;
        } else {
            alarmManager = null;
        }
        if (alarmManager != null) {
            // The trigger time is read as wall-clock milliseconds, which is what RTC_WAKEUP
            // expects.
            long triggerAt = CollectionUtil.first(updateTimes).longValue();
            // FLAG_UPDATE_CURRENT: a repeat call reuses this provider's PendingIntent and replaces
            // the pending alarm.
            PendingIntent updateIntent = createUpdateIntent(PendingIntent.FLAG_UPDATE_CURRENT, context, providerClassName);
            if (updateIntent != null) {
                // From Android 12 on, exact alarms need permission. When canScheduleExactAlarms is
                // false, the inexact setAndAllowWhileIdle is used instead and may fire later.
                // Older versions always use the exact call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, updateIntent);
                        return;
                    } else {
                        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, updateIntent);
                        return;
                    }
                }
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, updateIntent);
            }
        }
    }

    /**
     * Rows past the end of tasks, and rows at or past visibleRows, are set to GONE. Status
     * "done" strikes the title and shows the done check; only "open" gets the ink color, and any
     * other status is muted.
     */
    public static final void updateRows(Context context, RemoteViews remoteViews, int appWidgetId, List<Task> tasks, int visibleRows) {
        for (int index = 0; index < 6; index++) {
            // Rows past the end of a short list get a null task. For example, with 2 tasks, rows 2
            // to 5 take the GONE branch.
            Task task = index >= 0 && index < tasks.size() ? tasks.get(index) : null;
            if (task == null) {
                remoteViews.setViewVisibility(rowIds[index], View.GONE);
            } else {
                String status = task.status;
                String title = task.title;
                // With 5 tasks and visibleRows 3, rows 0 to 2 are filled, rows 3 and 4 are hidden
                // here, and row 5 is hidden by the null branch.
                if (index < visibleRows) {
                    remoteViews.setViewVisibility(rowIds[index], View.VISIBLE);
                    remoteViews.setTextViewText(titleIds[index], title);
                    int done = 1;
                    // The paint flags are replaced as a whole, so a row that is not done gets only
                    // anti-aliasing. This also removes a strike-through left on the view from an
                    // earlier done state.
                    remoteViews.setInt(titleIds[index], "setPaintFlags", !status.equals("done") ? Paint.ANTI_ALIAS_FLAG : Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    int titleId = titleIds[index];
                    int colorRes = status.equals("open") ? R.color.gz_widget_ink : R.color.gz_widget_muted;
                    // Setting a color state list from a resource id needs API 31. Older versions
                    // resolve the color immediately through context.getColor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        remoteViews.setColorStateList(titleId, "setTextColor", colorRes);
                    } else {
                        remoteViews.setTextColor(titleId, context.getColor(colorRes));
                    }
                    remoteViews.setTextViewText(timeIds[index], formatSubtitle(task));
                    // getSunIconRes returns 0 when the task has no sun info, which leaves the time
                    // view without a start drawable.
                    remoteViews.setTextViewCompoundDrawablesRelative(timeIds[index], getSunIconRes(task), 0, 0, 0);
                    if (!status.equals("done")) {
                        done = 0;
                    }
                    // done stays 1 only for status "done", which selects the filled check
                    // drawable.
                    remoteViews.setImageViewResource(checkIds[index], done != 0 ? R.drawable.gz_widget_check_done : R.drawable.gz_widget_check);
                    remoteViews.setContentDescription(checkIds[index], title);
                    remoteViews.setOnClickPendingIntent(checkIds[index], createTickIntent(context, appWidgetId, index, task));
                } else {
                    remoteViews.setViewVisibility(rowIds[index], View.GONE);
                }
            }
        }
    }

    public static void cancelAlarmUpdate(Context context, String providerClassName) {
        Object systemService = context.getSystemService(Context.ALARM_SERVICE);
        AlarmManager alarmManager;
        if (systemService instanceof AlarmManager) {
            alarmManager = (AlarmManager) systemService;
        } else {
            alarmManager = null;
        }
        if (alarmManager != null) {
            // FLAG_NO_CREATE yields null when nothing was scheduled and never creates an intent
            // just to cancel it.
            PendingIntent updateIntent = createUpdateIntent(PendingIntent.FLAG_NO_CREATE, context, providerClassName);
            if (updateIntent != null) {
                alarmManager.cancel(updateIntent);
                updateIntent.cancel();
            }
        }
        // The stored entry is removed even when no alarm was pending or no AlarmManager was
        // available.
        context.getSharedPreferences("InternalHomeWidgetPreferences", Context.MODE_PRIVATE).edit()
                .remove("scheduledUpdates.".concat(providerClassName)).apply();
    }

    public static int[] getCapabilities(NetworkRequest networkRequest) {
        return networkRequest.getCapabilities();
    }

    public static PendingIntent createUpdateIntent(int flags, Context context, String providerClassName) {
        Intent intent = new Intent(context.getApplicationContext(), ScheduledUpdateReceiver.class);
        intent.setAction("es.antonborri.home_widget.action.SCHEDULED_UPDATE");
        // The data URI and the request code providerClassName.hashCode() both depend on the
        // provider, so each provider has its own PendingIntent and the schedule and cancel calls
        // find the same one. FLAG_IMMUTABLE is always added to the caller's flags.
        intent.setData(Uri.parse("homewidget://scheduled/".concat(providerClassName)));
        intent.putExtra("providerClassName", providerClassName);
        return PendingIntent.getBroadcast(context.getApplicationContext(), providerClassName.hashCode(), intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    public static RemoteViews createRemoteViewsFromMap(Map view) {
        return new RemoteViews(view);
    }

    public static void registerTelephonyCallback(Context ctx, SignalCallback callback) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            TelephonyCallbackAdapter telephonyCallbackAdapter = new TelephonyCallbackAdapter(callback);
            telephonyManager.registerTelephonyCallback(ctx.getMainExecutor(), telephonyCallbackAdapter);
        } catch (RuntimeException e) {
            // Any RuntimeException from the service lookup or the registration is caught and not
            // rethrown; it is reported to the callback through reportError with code 5.
            SignalCallback.reportError(5, callback);
        }
    }

    public static RoundedCornerInfo getRoundedCornerInfo(Display display, int position) {
        // RoundedCorner exists from API 31 on. Below that, and when the display reports no corner
        // at that position, the result is null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return null;
        }
        RoundedCorner roundedCorner = display.getRoundedCorner(position);
        if (roundedCorner == null) {
            return null;
        }
        // Only positions 0 to 3 are accepted and copied unchanged. Any other position goes to
        // Errors.invalidArgument and yields null if that call returns.
        int position2 = roundedCorner.getPosition();
        if (position2 == 0) {
            position2 = 0;
        } else if (position2 == 1) {
            position2 = 1;
        } else if (position2 == 2) {
            position2 = 2;
        } else if (position2 != 3) {
            Errors.invalidArgument(StringUtil.concat("Invalid position: ", position2));
            return null;
        } else {
            position2 = 3;
        }
        int radius = roundedCorner.getRadius();
        Point center = roundedCorner.getCenter();
        return new RoundedCornerInfo(position2, radius, center);
    }

    public static int sanitizeStopReason(JobParameters jobParameters) {
        // For example, reason 7 is returned as 7, and reason 16 becomes -512.
        int stopReason = jobParameters.getStopReason();
        // Unknown stop reasons are reported as -512
        return (stopReason == 0 || stopReason == 1 || stopReason == 2 || stopReason == 3 || stopReason == 4 || stopReason == 5 || stopReason == 6 || stopReason == 7 || stopReason == 8 || stopReason == 9 || stopReason == 10 || stopReason == 11 || stopReason == 12 || stopReason == 13 || stopReason == 14 || stopReason == 15) ? stopReason : -512;
    }

    public static boolean isMockLocation(Location location) {
        return location.isMock();
    }

    public static final PendingIntent createWidgetClickIntent(Context context, String widgetId) {
        return WidgetLaunchIntents.forUri(context, Uri.parse("com.lantatec.goalzen://widget/" + widgetId + "?homeWidget"));
    }

    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }

    public static RemoteViews createRemoteViewsForLayout(String packageName, int layoutResId, int viewId) {
        return new RemoteViews(packageName, layoutResId, viewId);
    }

    public static void requestLocationUpdates(LocationManager locationManager, String provider, LocationRequest locationRequest, LocationListenerAdapter locationListenerAdapter, PendingCallback pendingCallback) {
        locationManager.requestLocationUpdates(provider, locationRequest, locationListenerAdapter, pendingCallback);
    }

    public static final int getRowCount(AppWidgetManager appWidgetManager, int appWidgetId, int maxRows) {
        BaseBundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
        // The maximum height is preferred. When it is missing or zero the minimum height is used,
        // and 180 when both are missing.
        int height = appWidgetOptions.getInt("appWidgetMaxHeight", 0);
        if (height <= 0) {
            int minHeight = appWidgetOptions.getInt("appWidgetMinHeight", 0);
            height = minHeight > 0 ? minHeight : 180;
        }
        // Rows of 44 after the first 44, clamped to 1..maxRows
        return RangeUtil.coerceIn((height - 44) / 44, 1, maxRows);
    }

    public static void saveScheduledUpdates(Context context, String providerClassName, List<? extends Number> updateTimes) {
        JSONArray jsonArray = new JSONArray();
        // The times are stored as longs in a JSON array under "scheduledUpdates." plus the
        // provider name, the same key that cancelAlarmUpdate removes. A later call overwrites the
        // earlier list.
        for (Number number : updateTimes) {
            jsonArray.put(number.longValue());
        }
        context.getSharedPreferences("InternalHomeWidgetPreferences", Context.MODE_PRIVATE).edit()
                .putString("scheduledUpdates.".concat(providerClassName), jsonArray.toString()).apply();
    }

    public static void setAuthenticationNotRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    public static final int getSunIconRes(Task task) {
        SunInfo sunInfo = task.sunInfo;
        if (sunInfo == null) {
            return 0;
        }
        String event = sunInfo.event;
        // Only SUNRISE and DAWN pick the sunrise icon; any other event string gets the sunset
        // icon. A null event throws NullPointerException.
        return (event.equals("SUNRISE") || event.equals("DAWN")) ? R.drawable.gz_widget_sunrise : R.drawable.gz_widget_sunset;
    }

    public static final PendingIntent createTickIntent(Context context, int widgetId, int index, Task task) {
        Intent intent = new Intent(context, TickReceiver.class);
        intent.setAction("com.lantatec.goalzen.widgets.TICK");
        String id = task.id;
        // The data URI carries the widget id, the row index and the URL-encoded task id. The
        // request code is widgetId * 100 + index, so widget 7, row 2 gives 702.
        intent.setData(Uri.parse("goalzen-widget://tick/" + widgetId + "/" + index + "/" + Uri.encode(id)));
        intent.putExtra("id", id);
        // The extra holds the requested state: false for a row that is already done, true for any
        // other status.
        intent.putExtra("done", !task.status.equals("done"));
        // The request code widgetId * 100 + index, together with the data URI, keeps rows
        // distinct.
        return PendingIntent.getBroadcast(context, (widgetId * 100) + index, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static final String formatSubtitle(Task task) {
        String subtitle = task.timeText;
        SunInfo sunInfo = task.sunInfo;
        String offsetString = null;
        if (sunInfo != null) {
            int offset = sunInfo.offset;
            String formatted = "";
            // A zero offset adds nothing. Otherwise the sign is "+" or a minus sign character,
            // followed by the absolute value, so -15 gives "−15" and 30 gives "+30".
            if (offset != 0) {
                String sign = "+";
                if (offset < 0) {
                    sign = "−";
                    offset = -offset;
                }
                formatted = StringUtil.concat(sign, offset);
            }
            if (formatted.length() != 0) {
                offsetString = formatted;
            }
        }
        // Null parts are dropped before joining with a space, so a null timeText leaves only the
        // offset. For example, timeText "07:00" with offset -15 gives "07:00 −15".
        return CollectionUtil.joinToString(ArrayUtils.filterNotNull(new String[]{subtitle, offsetString}), " ", null, null, null, 62);
    }

    public static LocationRequest buildLocationRequest(LocationSettings locationSettings) {
        // A minUpdateIntervalMillis of -1 means the interval itself is used. Duration and update
        // count are unbounded, and a maximum update delay of 0 turns off batching.
        return new LocationRequest.Builder(locationSettings.intervalMillis).setQuality(locationSettings.quality)
                .setMinUpdateIntervalMillis(locationSettings.minUpdateIntervalMillis != -1L ? locationSettings.minUpdateIntervalMillis : locationSettings.intervalMillis)
                .setDurationMillis(Long.MAX_VALUE).setMaxUpdates(Integer.MAX_VALUE)
                .setMinUpdateDistanceMeters(locationSettings.minUpdateDistanceMeters).setMaxUpdateDelayMillis(0L)
                .build();
    }

    public static int[] getTransportTypes(NetworkRequest networkRequest) {
        return networkRequest.getTransportTypes();
    }
}
