package com.lantatec.goalzen.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.lantatec.goalzen.R;

import unnamed.GoalWidgetProvider;
import unnamed.WidgetLayoutHelper;

/**
 * "Capture" — a tile that opens the app on the capture screen. No data is shown, so the layout
 * is static.
 */
public final class CaptureWidgetProvider extends GoalWidgetProvider {

  @Override
  public final void updateWidgets(
      Context context, AppWidgetManager mgr, int[] ids, SharedPreferences prefs) {
    // A fresh RemoteViews for each id. The layout carries no data, so every instance gets the same
    // view and the same "capture" click target.
    for (int id : ids) {
      RemoteViews rv =
          new RemoteViews(context.getPackageName(), R.layout.gz_widget_capture);
      rv.setOnClickPendingIntent(
          R.id.gz_root, WidgetLayoutHelper.createWidgetClickIntent(context, "capture"));
      mgr.updateAppWidget(id, rv);
    }
  }
}
