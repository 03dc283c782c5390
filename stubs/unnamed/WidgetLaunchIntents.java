// Stand-in for the home widget plugin's launch intents.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lantatec.goalzen.MainActivity;

public final class WidgetLaunchIntents {
    // Opens MainActivity with the widget link as its data; the link keeps each target's intent apart.
    public static PendingIntent forUri(Context context, Uri uri) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("es.antonborri.home_widget.action.LAUNCH");
        intent.setData(uri);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
