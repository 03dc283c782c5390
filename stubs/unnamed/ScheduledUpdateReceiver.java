// Stand-in for the home widget plugin's scheduled update receiver.
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

// The alarm of WidgetLayoutHelper.scheduleAlarmUpdate: redraws that provider's widgets and sets
// the alarm for the next saved time still ahead.
public final class ScheduledUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"es.antonborri.home_widget.action.SCHEDULED_UPDATE".equals(intent.getAction())) {
            return;
        }
        String provider = intent.getStringExtra("providerClassName");
        try {
            Class<?> providerClass = Class.forName(provider);
            int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, providerClass));
            Intent update = new Intent(context, providerClass);
            update.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(update);

            String saved = context.getSharedPreferences("InternalHomeWidgetPreferences", 0).getString("scheduledUpdates.".concat(provider), "[]");
            JSONArray times = new JSONArray(saved);
            List<Long> ahead = new ArrayList<>();
            for (int i = 0; i < times.length(); i++) {
                if (times.getLong(i) > System.currentTimeMillis()) {
                    ahead.add(times.getLong(i));
                }
            }
            if (!ahead.isEmpty()) {
                Collections.sort(ahead);
                WidgetLayoutHelper.scheduleAlarmUpdate(context, provider, ahead);
            }
        } catch (Exception e) {
            Log.w("ScheduledUpdate", provider, e);
        }
    }
}
