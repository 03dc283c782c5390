package com.lantatec.goalzen.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RemoteViews;

import com.lantatec.goalzen.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ObjectUtils;
import unnamed.GoalWidgetProvider;
import unnamed.Lists;
import unnamed.MinuteComparator;
import unnamed.Snapshot;
import unnamed.Task;
import unnamed.WidgetLayoutHelper;
import unnamed.WidgetSnapshots;

/**
 * "Up Next" — the next open timed occurrence today, with its time, title and a tick button.
 * "Next" is the earliest-starting open timed occurrence at or after now; if everything timed has
 * started, the earliest of what's left.
 */
public final class UpNextWidgetProvider extends GoalWidgetProvider {

  @Override
  public final void updateWidgets(
      Context context, AppWidgetManager mgr, int[] ids, SharedPreferences prefs) {
    WidgetSnapshots.INSTANCE.refreshIfStale(context);
    Snapshot snapshot = WidgetSnapshots.getTodaySnapshot(context);
    // Computed once against the current time, so every id shows the same next occurrence.
    Task next =
        snapshot != null ? nextTimed(snapshot.tasks, new Date()) : null;

    for (int id : ids) {
      RemoteViews rv =
          new RemoteViews(context.getPackageName(), R.layout.gz_widget_upnext);
      // Tapping opens the routine screen for routines, Today otherwise.
      String target =
          ObjectUtils.areEqual(next != null ? next.kind : null, "routine") ? "routine" : "today";
      rv.setOnClickPendingIntent(
          R.id.gz_root, WidgetLayoutHelper.createWidgetClickIntent(context, target));
      if (next != null) {
        String title = next.title;
        rv.setTextViewText(R.id.gz_time, WidgetLayoutHelper.formatSubtitle(next));
        rv.setTextViewCompoundDrawablesRelative(
            R.id.gz_time, WidgetLayoutHelper.getSunIconRes(next), 0, 0, 0);
        rv.setTextViewText(R.id.gz_title, title);
        // The tick button for the next occurrence, labelled with its title.
        rv.setViewVisibility(R.id.gz_check, View.VISIBLE);
        rv.setContentDescription(R.id.gz_check, title);
        rv.setOnClickPendingIntent(
            R.id.gz_check,
            WidgetLayoutHelper.createTickIntent(
                context, id, TickReceiver.DEFAULT_CODE, next));
      } else {
        // The time line is cleared so only the message in the title line shows.
        rv.setTextViewText(R.id.gz_time, "");
        // Not signed in and nothing timed both show a message, never a blank widget.
        rv.setTextViewText(
            R.id.gz_title,
            WidgetSnapshots.hasSyncConfig(context)
                ? context.getString(R.string.gz_widget_nothing_timed)
                : context.getString(R.string.gz_widget_sign_in));
        rv.setViewVisibility(R.id.gz_check, View.GONE);
      }
      mgr.updateAppWidget(id, rv);
    }
  }

  /**
   * The "next" rule: earliest start at or after {@code now} among open timed occurrences;
   * failing that, the first of the sorted open timed set; null if there is none.
   */
  static Task nextTimed(List<Task> tasks, Date now) {
    // Minutes since midnight in the device's default time zone. For example, 14:35 gives 14 * 60 +
    // 35 = 875.
    Calendar c = Calendar.getInstance();
    c.setTime(now);
    int nowMinutes =
        c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);

    List<Task> timed = new ArrayList<>();
    for (Task task : tasks) {
      // Only open occurrences with a start time are candidates. Done items and items without a
      // start are skipped.
      if (task.status.equals("open") && task.getStartMinutes() != null) {
        timed.add(task);
      }
    }
    List<Task> sorted =
        Lists.sorted(timed, new MinuteComparator(7));

    for (Task task : sorted) {
      Integer start = task.getStartMinutes();
      // A start equal to now counts as upcoming. At 875, a task starting at 875 is chosen over one
      // at 900.
      if (start.intValue() >= nowMinutes) {
        return task;
      }
    }
    // Everything timed has already started, so the first of the sorted list is used. The result is
    // null only when nothing is open and timed.
    return sorted.isEmpty() ? null : sorted.get(0);
  }

}
