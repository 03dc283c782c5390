package com.lantatec.goalzen.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.lantatec.goalzen.R;

import java.util.List;

import unnamed.EmptyLists;
import unnamed.GoalWidgetProvider;
import unnamed.Snapshot;
import unnamed.Task;
import unnamed.WidgetLayoutHelper;
import unnamed.WidgetSnapshots;

/**
 * "Habits" — today's habit checklist, read from the stored snapshot, with a done/total count in
 * the header.
 */
public final class HabitsWidgetProvider extends GoalWidgetProvider {

  /** Default row count passed to the row-count lookup. */
  private static final int DEFAULT_ROWS = 4;

  @Override
  public final void updateWidgets(
      Context context, AppWidgetManager mgr, int[] ids, SharedPreferences prefs) {
    // The snapshot is refreshed before it is read. The single snapshot read here then serves every
    // id in this pass.
    WidgetSnapshots.INSTANCE.refreshIfStale(context);
    Snapshot snapshot = WidgetSnapshots.getTodaySnapshot(context);
    // With no snapshot, an empty list leaves the count blank and the rows empty.
    List<Task> habits =
        snapshot != null ? snapshot.habits : EmptyLists.INSTANCE;
    for (int id : ids) {
      RemoteViews rv =
          new RemoteViews(context.getPackageName(), R.layout.gz_widget_habits);
      // Tapping the widget opens the app on the habits screen.
      rv.setOnClickPendingIntent(
          R.id.gz_root, WidgetLayoutHelper.createWidgetClickIntent(context, "habits"));

      // The header count: habits marked done out of all habits today.
      String ratio = "";
      if (!habits.isEmpty()) {
        int done = 0;
        for (Task habit : habits) {
          // The status must not be null, since equals is called on it. Any status other than
          // "done" counts as not done.
          if (habit.status.equals("done")) {
            done++;
          }
        }
        // For example, 2 done of 5 habits gives "2/5". With no habits the header stays empty
        // rather than showing "0/0".
        ratio = done + "/" + habits.size();
      }
      rv.setTextViewText(R.id.gz_count, ratio);

      // Status message: not signed in, no snapshot yet, or no habits today.
      String message = null;
      // Sign-in is checked first, so a snapshot still stored while signed out shows the sign-in
      // message, though the rows below still list its habits.
      if (!WidgetSnapshots.hasSyncConfig(context)) {
        message = context.getString(R.string.gz_widget_sign_in);
      } else if (snapshot == null) {
        message = context.getString(R.string.gz_widget_open_app);
      } else if (snapshot.habits.isEmpty()) {
        message = context.getString(R.string.gz_widget_no_habits);
      }
      rv.setViewVisibility(R.id.gz_message, message != null ? View.VISIBLE : View.GONE);
      rv.setTextViewText(R.id.gz_message, message != null ? message : "");

      WidgetLayoutHelper.updateRows(
          context, rv, id, habits, WidgetLayoutHelper.getRowCount(mgr, id, DEFAULT_ROWS));
      mgr.updateAppWidget(id, rv);
    }
  }

  /**
   * Redraws only the widget whose options changed, so its row count is looked up again.
   */
  @Override
  public final void onAppWidgetOptionsChanged(
      Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
    int[] ids = new int[] {appWidgetId};
    SharedPreferences prefs = WidgetSnapshots.getPreferences(context);
    updateWidgets(context, appWidgetManager, ids, prefs);
  }
}
