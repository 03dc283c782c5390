/*
 * Keeps a JSON snapshot of today's tasks and habits in a private preferences file and keeps the
 * home-screen widgets in step with it. Readers parse the stored JSON into Snapshot and Task values
 * and accept it only when its date matches today. refreshIfStale uses the snapshot time and the
 * stored check and attempt timestamps to decide whether to start a background refresh thread.
 * toggleItem first edits the stored snapshot and redraws the widgets, then posts the change using
 * the stored base URL and bearer token. If that post does not succeed, it restores the previous
 * JSON.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lantatec.goalzen.widgets.CaptureWidgetProvider;
import com.lantatec.goalzen.widgets.HabitsWidgetProvider;
import com.lantatec.goalzen.widgets.TodayWidgetProvider;
import com.lantatec.goalzen.widgets.UpNextWidgetProvider;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and updates the cached home-screen widget snapshot and asks the widgets to redraw.
 */
public final class WidgetSnapshots {

    /**
     * The single instance on which refreshIfStale, the only non-static method, is called.
     */
    public static final WidgetSnapshots INSTANCE = new WidgetSnapshots();

    /**
     * The provider classes that updateAll broadcasts to, in this order.
     */
    public static final List<Class<?>> WIDGET_PROVIDERS = QuoteCache.listOf(
            TodayWidgetProvider.class,
            UpNextWidgetProvider.class,
            HabitsWidgetProvider.class,
            CaptureWidgetProvider.class
    );

    /**
     * Every key in this class is read from and written to this one private file. The getClass
     * calls here and below only force a NullPointerException on a null value.
     */
    public static SharedPreferences getPreferences(Context context) {
        context.getClass();
        SharedPreferences preferences = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE);
        preferences.getClass();
        return preferences;
    }

    /**
     * Sends one ACTION_APPWIDGET_UPDATE broadcast for each provider class that has placed widgets,
     * carrying that provider's ids. A provider with no ids is skipped, so no broadcast is sent for
     * it.
     */
    public static void updateAll(Context context) {
        context.getClass();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (Class<?> provider : WIDGET_PROVIDERS) {
            int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider));
            ids.getClass();
            if (ids.length == 0) {
                continue;
            }
            Intent intent = new Intent(context, provider);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Returns null when nothing is stored, when the JSON fails to parse, or when the snapshot's
     * date differs from todayDate(). A snapshot from an earlier day is therefore treated as
     * absent.
     */
    public static Snapshot getTodaySnapshot(Context context) {
        context.getClass();
        String json = getPreferences(context).getString("gz.widget.snapshot", null);
        if (json == null) {
            return null;
        }
        Snapshot snapshot = parseSnapshot(json);
        if (snapshot == null) {
            return null;
        }
        if (snapshot.date.equals(todayDate())) {
            return snapshot;
        }
        return null;
    }

    /**
     * Either a non-empty stored token or a current snapshot is enough to return true.
     */
    public static boolean hasSyncConfig(Context context) {
        String token = getPreferences(context).getString("gz.widget.token", null);
        return (token != null && token.length() != 0) || getTodaySnapshot(context) != null;
    }

    /**
     * Builds a request to the base URL with the endpoint appended, without connecting yet. It
     * returns null if the base URL or the token is missing or empty. Any failure, such as a
     * malformed URL, is rethrown unchecked through sneakyThrow.
     */
    public static HttpURLConnection openApiConnection(Context context, String endpoint, String method) {
        try {
            SharedPreferences preferences = getPreferences(context);
            String baseUrl = preferences.getString("gz.widget.baseUrl", null);
            if (baseUrl == null) {
                return null;
            }
            String nonEmptyUrl = baseUrl.length() > 0 ? baseUrl : null;
            if (nonEmptyUrl == null) {
                return null;
            }
            String token = preferences.getString("gz.widget.token", null);
            if (token == null) {
                return null;
            }
            String nonEmptyToken = token.length() > 0 ? token : null;
            if (nonEmptyToken == null) {
                return null;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(nonEmptyUrl + endpoint).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(12_000);
            // Every request carries the token as a bearer credential, declares a JSON body, and
            // sends the default time-zone ID in X-Timezone.
            connection.setRequestProperty("Authorization", "Bearer " + nonEmptyToken);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("X-Timezone", TimeZone.getDefault().getID());
            return connection;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Missing string fields become empty strings through optString, and status defaults to "open".
     * Time and streak stay null when they are absent or JSON null. Sun becomes a SunInfo only when
     * a sun object is present, with offset 0 if that field is missing.
     */
    public static Task parseItem(JSONObject object) {
        SunInfo sunInfo;
        JSONObject sun = object.optJSONObject("sun");
        if (sun != null) {
            String anchor = sun.optString("anchor");
            anchor.getClass();
            sunInfo = new SunInfo(anchor, sun.optInt("offset"));
        } else {
            sunInfo = null;
        }
        String id = object.optString("id");
        id.getClass();
        String source = object.optString("source");
        source.getClass();
        String title = object.optString("title");
        title.getClass();
        String status = object.optString("status", "open");
        status.getClass();
        return new Task(id, source, title, status,
                object.isNull("time") ? null : object.optString("time"), sunInfo,
                !object.isNull("streak") ? Integer.valueOf(object.optInt("streak")) : null);
    }

    /**
     * Items and habits are both parsed with parseItem, and a missing array leaves the shared empty
     * list in place. Any exception, such as malformed JSON or an array element that is not an
     * object, makes the whole parse return null rather than a partial snapshot. Missing counts
     * read as 0.
     */
    public static Snapshot parseSnapshot(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray itemArray = object.optJSONArray("items");
            List items = EmptyLists.INSTANCE;
            if (itemArray != null) {
                IndexRange range = Ranges.until(0, itemArray.length());
                ArrayList parsedItems = new ArrayList(CollectionUtils.sizeOrDefault(range));
                IndexIterator it = range.iterator();
                while (it.hasNext) {
                    JSONObject itemObject = itemArray.getJSONObject(it.nextInt());
                    itemObject.getClass();
                    parsedItems.add(parseItem(itemObject));
                }
                items = parsedItems;
            }
            JSONArray habitArray = object.optJSONArray("habits");
            List habits = EmptyLists.INSTANCE;
            if (habitArray != null) {
                IndexRange habitRange = Ranges.until(0, habitArray.length());
                ArrayList parsedHabits = new ArrayList(CollectionUtils.sizeOrDefault(habitRange));
                IndexIterator habitIt = habitRange.iterator();
                while (habitIt.hasNext) {
                    JSONObject habitObject = habitArray.getJSONObject(habitIt.nextInt());
                    habitObject.getClass();
                    parsedHabits.add(parseItem(habitObject));
                }
                habits = parsedHabits;
            }
            String date = object.optString("date");
            date.getClass();
            String generatedAt = object.optString("generatedAt");
            generatedAt.getClass();
            return new Snapshot(date, generatedAt, items, habits, object.optInt("openCount"), object.optInt("doneCount"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Formats the current date in the device's default time zone as yyyy-MM-dd. Locale.US keeps
     * the digits ASCII whatever the device locale is.
     */
    public static String todayDate() {
        String formatted = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        formatted.getClass();
        return formatted;
    }

    /**
     * Returns early while today's snapshot is fresh, meaning at most one hour has passed since the
     * later of its generatedAt time and the stored check time. Otherwise, if a non-empty token
     * exists and at least 15 minutes have passed since the last recorded attempt, it records the
     * attempt time and starts a background thread.
     */
    public final void refreshIfStale(Context context) {
        long time;
        SharedPreferences preferences = getPreferences(context);
        String json = preferences.getString("gz.widget.snapshot", null);
        if (json != null) {
            Snapshot snapshot = parseSnapshot(json);
            if (snapshot != null && snapshot.date.equals(todayDate())) {
                try {
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // The pattern covers 19 characters at seconds precision and is read as UTC. A
                    // parse failure gives 0, which leaves checkedAt alone to decide freshness.
                    Date parsed = dateFormat.parse(Strings.take(snapshot.generatedAt, 19));
                    if (parsed != null) {
                        time = parsed.getTime();
                    } else {
                        time = 0;
                    }
                } catch (Exception ignored) {
                    time = 0;
                }
                long checkedAt = getPreferences(context).getLong("gz.widget.checkedAt", 0L);
                // For example, with generatedAt 50 minutes ago and checkedAt 2 hours ago, the
                // later time is 50 minutes ago. Then 3,000,000 ms is at most 3,600,000, so no
                // refresh starts.
                if (System.currentTimeMillis() - Math.max(time, checkedAt) <= 3_600_000) {
                    return;
                }
            }
        }
        String token = preferences.getString("gz.widget.token", null);
        // For example, an attempt 10 minutes ago gives 600,000 ms, which is less than 900,000 ms,
        // so the method returns.
        if ((token == null || token.length() == 0) || System.currentTimeMillis() - preferences.getLong("gz.widget.attemptAt", 0L) < 15 * 60_000) {
            return;
        }
        // The attempt time is written before the thread starts, so calls that arrive meanwhile are
        // throttled even if the refresh fails.
        preferences.edit().putLong("gz.widget.attemptAt", System.currentTimeMillis()).apply();
        new Thread(new BackgroundTask(context.getApplicationContext(), 2)).start();
    }

    /**
     * Sets every entry with the given id, in both items and habits, to done or open, saves the
     * result, and redraws the widgets. It then posts complete or reopen for that id. A 2xx
     * response marks the cache dirty and removes the stored etag; any other result puts back the
     * original JSON and redraws again.
     */
    public static void toggleItem(Context context, String id, boolean complete) {
        try {
            context.getClass();
            SharedPreferences preferences = getPreferences(context);
            String json = preferences.getString("gz.widget.snapshot", null);
            if (json == null) {
                return;
            }
            boolean posted = false;
            boolean changed = false;
            try {
                JSONObject object = new JSONObject(json);
                Iterator it = QuoteCache.listOf("items", "habits").iterator();
                while (it.hasNext()) {
                    JSONArray array = object.optJSONArray((String) it.next());
                    if (array != null) {
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            if (ObjectUtils.areEqual(array.getJSONObject(i).optString("id"), id)) {
                                // changed becomes true only if some matching entry had a different
                                // status, so completing an item that is already done leaves the
                                // counts unchanged.
                                changed |= !ObjectUtils.areEqual(array.getJSONObject(i).optString("status"), complete ? "done" : "open");
                                array.getJSONObject(i).put("status", complete ? "done" : "open");
                            }
                        }
                    }
                }
                // Both counts are clamped at zero, and move only when a status changed.
                if (changed) {
                    // For example, completing an item with openCount 0 and doneCount 3 gives
                    // openCount max(0, -1) = 0 and doneCount 4.
                    object.put("openCount", Math.max(0, object.optInt("openCount") + (complete ? -1 : 1)));
                    object.put("doneCount", Math.max(0, object.optInt("doneCount") + (complete ? 1 : -1)));
                }
                // The edit is saved and drawn before the network call. A JSON error anywhere above
                // returns before any request is made.
                preferences.edit().putString("gz.widget.snapshot", object.toString()).apply();
                updateAll(context);
            } catch (Exception ignored) {
                return;
            }
            // The id is URL-encoded as UTF-8, so reserved characters such as '/' do not split the
            // path. If openApiConnection returns null because no URL or token is stored, posted
            // stays false and the change is rolled back.
            HttpURLConnection connection = openApiConnection(context, "/api/today/items/" + URLEncoder.encode(id, "UTF-8") + "/" + (complete ? "complete" : "reopen"), "POST");
            if (connection != null) {
                try {
                    try {
                        connection.setDoOutput(true);
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            // The body holds only today's date, as {"date":"yyyy-MM-dd"}.
                            String body = "{\"date\":\"" + todayDate() + "\"}";
                            byte[] bytes = body.getBytes(TextCharsets.UTF_8);
                            bytes.getClass();
                            outputStream.write(bytes);
                        } catch (Throwable e) {
                            // A write failure closes the stream along with the original throwable,
                            // then rethrows it to the outer catch, which leaves posted false.
                            ResourceUtils.closeFinally(outputStream, e);
                            throw e;
                        }
                        outputStream.close();
                        int responseCode = connection.getResponseCode();
                        if (200 <= responseCode && responseCode < 300) {
                            posted = true;
                        }
                    } finally {
                        // The connection is disconnected whether the post succeeded or not.
                        connection.disconnect();
                    }
                } catch (Exception ignored) {
                }
            }
            // posted is set only by a 2xx response. Any network exception leaves it false and
            // triggers the rollback.
            if (posted) {
                preferences.edit().putBoolean("gz.widget.dirty", true).remove("gz.widget.etag").apply();
            } else {
                // Restores the JSON read before the edit, which undoes both the statuses and the
                // counts.
                preferences.edit().putString("gz.widget.snapshot", json).apply();
            }
            updateAll(context);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked or not, leave a method that does not
        // declare it, and this method never returns normally.
        throw (T) thrown;
    }
}
