/*
 * Fetches the day's widget data from the web API on a background thread, stores it in the widget
 * preferences and redraws the widgets. A stored ETag makes the request conditional, so an
 * unchanged snapshot sends no body. A new snapshot, its ETag and the check time are always written
 * in one edit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.net.HttpURLConnection;

// Work run on a background thread; kind 2 (the only one used) refreshes the widget snapshot.
public final class BackgroundTask implements Runnable {
    public static final String SNAPSHOT_PATH = "/api/widget/today";

    private final Context context;
    private final int kind;

    public BackgroundTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        if (kind == 2) {
            refreshSnapshot();
        }
    }

    // A not-modified answer only records the check; any failure leaves the stored data as it was.
    private void refreshSnapshot() {
        HttpURLConnection connection = null;
        try {
            connection = WidgetSnapshots.openApiConnection(context, SNAPSHOT_PATH, "GET");
            // No connection could be opened, so nothing is stored.
            if (connection == null) {
                return;
            }
            SharedPreferences preferences = WidgetSnapshots.getPreferences(context);
            String etag = preferences.getString("gz.widget.etag", null);
            if (etag != null) {
                connection.setRequestProperty("If-None-Match", etag);
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                preferences.edit().putLong("gz.widget.checkedAt", System.currentTimeMillis()).apply();
                return;
            }
            // Any other status, such as 500, leaves the snapshot, the ETag and the check time
            // unchanged.
            if (code != HttpURLConnection.HTTP_OK) {
                return;
            }
            String json;
            try (InputStream in = connection.getInputStream()) {
                json = new String(in.readAllBytes(), TextCharsets.UTF_8);
            }
            // A body that does not parse as a snapshot is dropped, so the widgets keep the last
            // good one.
            if (WidgetSnapshots.parseSnapshot(json) == null) {
                return;
            }
            // commit writes synchronously on this worker thread before the widgets are redrawn;
            // the new ETag replaces the old one and the dirty flag is removed.
            preferences.edit().putString("gz.widget.snapshot", json)
                    .putString("gz.widget.etag", connection.getHeaderField("ETag"))
                    .putLong("gz.widget.checkedAt", System.currentTimeMillis())
                    .remove("gz.widget.dirty").commit();
            WidgetSnapshots.updateAll(context);
        } catch (Exception ignored) {
        } finally {
            // Runs on every path, including the early returns and any caught exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
