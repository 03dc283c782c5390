/*
 * Base for the home-screen widgets: each update request from the launcher is passed to the
 * subclass's updateWidgets, along with the widget preferences where BackgroundTask stores the
 * snapshot.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;

// Base of the widget providers: an update from the launcher redraws with the widget preferences.
public abstract class GoalWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidgets(context, appWidgetManager, appWidgetIds, WidgetSnapshots.getPreferences(context));
    }

    public abstract void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, SharedPreferences prefs);
}
