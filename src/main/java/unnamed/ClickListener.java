/*
 * Handles the block screen's buttons, with each instance bound to one button by kind. Each action
 * first changes the stored round or breaks, then asks the blocking service to update, then leaves
 * the screen.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.lantatec.goalzen.MainActivity;
import com.lantatec.goalzen.blocking.BlockActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;

// The block screen's buttons: 0 back, 1 break, 2 stop the round, 3 off.
public final class ClickListener implements View.OnClickListener {
    /**
     * Five minutes in milliseconds: 300000.
     */
    public static final long BREAK_MILLIS = 5 * 60000L;

    public final BlockActivity activity;
    public final int kind;

    public ClickListener(BlockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PluginHandler store = activity.store;
        SharedPreferences prefs = (SharedPreferences) store.payload;
        switch (kind) {
            case 0:
                activity.goHome();
                break;
            case 1:
                // Counts the breaks taken; the block screen shows this count on the break button.
                prefs.edit().putInt("roundBreaks", prefs.getInt("roundBreaks", 0) + 1).apply();
                // A copy is edited and then saved whole. The blocked package's break ends five
                // minutes from now and replaces any earlier break for that package.
                Map breaks = new LinkedHashMap(store.getBreaks());
                breaks.put(activity.blockedPackage, System.currentTimeMillis() + BREAK_MILLIS);
                try {
                    store.saveBreaks(breaks);
                } catch (JSONException ignored) {
                    // not thrown for long values
                }
                BlockingForegroundUtils.updateBlockingService(activity);
                activity.finish();
                break;
            case 2:
                store.clearRound();
                BlockingForegroundUtils.updateBlockingService(activity);
                activity.goHome();
                break;
            // Kind 3 and any unknown kind open the app's main screen in a new task and close the
            // block screen.
            default:
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                activity.finish();
                break;
        }
    }
}
