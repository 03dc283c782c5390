package com.lantatec.goalzen.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.lantatec.goalzen.R;

import unnamed.EmptyLists;
import unnamed.GoalWidgetProvider;
import unnamed.Snapshot;
import unnamed.WidgetLayoutHelper;
import unnamed.WidgetSnapshots;

/**
 * "Today" — today's open items, read from the stored snapshot, with a done-of-total count in the
 * header.
 */
public final class TodayWidgetProvider extends GoalWidgetProvider {

  /** Default row count passed to the row-count lookup. */
  private static final int DEFAULT_ROWS = 6;

  @Override
  public final void updateWidgets(
      Context context, AppWidgetManager mgr, int[] ids, SharedPreferences prefs) {
    WidgetSnapshots.INSTANCE.refreshIfStale(context);
    Snapshot snapshot = WidgetSnapshots.getTodaySnapshot(context);
    // Read once. Every id in this pass shares the same sign-in state and snapshot.
    boolean signedIn = WidgetSnapshots.hasSyncConfig(context);

    for (int id : ids) {
      RemoteViews rv =
          new RemoteViews(context.getPackageName(), R.layout.gz_widget_today);
      // Tapping the widget opens the app on the today screen.
      rv.setOnClickPendingIntent(
          R.id.gz_root, WidgetLayoutHelper.createWidgetClickIntent(context, "today"));

      // The header count: done out of done plus open.
      int total =
          (snapshot != null ? snapshot.doneCount : 0) + (snapshot != null ? snapshot.openCount : 0);
      // For example, 3 done and 2 open give a total of 5, formatted through gz_widget_done_of.
      // With no snapshot the header is blank.
      rv.setTextViewText(
          R.id.gz_count,
          snapshot != null
              ? context.getString(
                  R.string.gz_widget_done_of,
                  snapshot.doneCount,
                  total)
              : "");

      // Status message: not signed in, no snapshot yet, or nothing left today; the row grid
      // is then shown empty.
      String message = null;
      // Order matters: sign-in wins over a missing snapshot, and a missing snapshot wins over an
      // empty task list. Only the first matching message is shown.
      if (!signedIn) {
        message = context.getString(R.string.gz_widget_sign_in);
      } else if (snapshot == null) {
        message = context.getString(R.string.gz_widget_open_app);
      } else if (snapshot.tasks.isEmpty()) {
        message = context.getString(R.string.gz_widget_all_done);
      }
      rv.setViewVisibility(R.id.gz_message, message != null ? View.VISIBLE : View.GONE);
      rv.setTextViewText(R.id.gz_message, message != null ? message : "");

      int rows =
          WidgetLayoutHelper.getRowCount(mgr, id, DEFAULT_ROWS);
      // Rows come from the snapshot only when no message is set. A null message implies signed in
      // with a non-null snapshot, so reading snapshot.tasks cannot throw here.
      WidgetLayoutHelper.updateRows(
          context,
          rv,
          id,
          message == null ? snapshot.tasks : EmptyLists.INSTANCE,
          rows);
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
