/*
 * Robolectric tests for the home-screen widgets, which draw from a JSON snapshot kept in widget
 * preferences. Helpers build snapshot JSON, store it together with a token, create widgets through
 * the shadow AppWidgetManager and read their views back. The "gz.widget." keys (snapshot, token,
 * etag, dirty, checkedAt, attemptAt, baseUrl) are the only state shared between a test and the
 * code under test, so each test seeds them before it creates a widget. Network tests start a local
 * WidgetApiServer and use await to poll the main looper until background work lands, and @After
 * stops that server.
 */
package com.lantatec.goalzen.widgets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lantatec.goalzen.MainActivity;
import com.lantatec.goalzen.R;
import com.lantatec.goalzen.api.WidgetApiServer;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BackgroundTask;
import unnamed.GoalWidgetProvider;
import unnamed.Task;
import unnamed.WidgetLayoutHelper;
import unnamed.WidgetSnapshots;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
  final Application ctx = RuntimeEnvironment.getApplication();
  /**
   * The preferences the tests seed and inspect, obtained from WidgetSnapshots.
   */
  final SharedPreferences prefs = WidgetSnapshots.getPreferences(ctx);
  final AppWidgetManager mgr = AppWidgetManager.getInstance(ctx);
  final ShadowAppWidgetManager widgets = shadowOf(mgr);
  /**
   * Set only by the network tests; stop() shuts it down after each test.
   */
  WidgetApiServer server;

  // Robolectric gives an explicit broadcast to every receiver whose filter takes its action;
  // Android to the named one only. The broadcast tests use Today widgets: the others are taken out.
  @Before
  public void onlyTodayProvider() {
    for (ShadowApplication.Wrapper w : shadowOf(ctx).getRegisteredReceivers()) {
      // Only GoalWidgetProvider subclasses other than TodayWidgetProvider are unregistered, and
      // every other receiver stays in place.
      if (w.broadcastReceiver instanceof GoalWidgetProvider && !(w.broadcastReceiver instanceof TodayWidgetProvider)) {
        ctx.unregisterReceiver(w.broadcastReceiver);
      }
    }
  }

  @After
  public void stop() {
    if (server != null) {
      server.stop();
    }
  }

  /**
   * The id doubles as the title. A null time becomes a JSON null rather than the text "null".
   */
  static String item(String id, String status, String time) {
    return "{\"id\":\"" + id + "\",\"title\":\"" + id + "\",\"status\":\"" + status + "\",\"time\":"
        + (time == null ? "null" : "\"" + time + "\"") + "}";
  }

  /** Today's snapshot; generatedAt is UTC "yyyy-MM-ddTHH:mm:ss". */
  static String snap(String generatedAt, String items, String habits, int open, int done) {
    // date is always today's date from WidgetSnapshots. openCount and doneCount are written
    // independently of items, which lets tests see that the count line uses these fields and not
    // the item list.
    return "{\"date\":\"" + WidgetSnapshots.todayDate() + "\",\"generatedAt\":\""
        + generatedAt + "\",\"openCount\":" + open + ",\"doneCount\":" + done + ",\"items\":[" + items
        + "],\"habits\":[" + habits + "]}";
  }

  /**
   * Formats the current moment in UTC in the generatedAt format, which gives a fresh snapshot.
   */
  static String now() {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    return f.format(new Date());
  }

  void store(String snapshot, String token) {
    // Snapshot and token are written in one commit. A null snapshot removes the key, as
    // SharedPreferences does for putString with null.
    prefs.edit().putString("gz.widget.snapshot", snapshot).putString("gz.widget.token", token).commit();
  }

  View create(Class<? extends AppWidgetProvider> provider, int layout) {
    // Creating the widget runs the provider's update, and the view returned is the one it drew.
    return widgets.getViewFor(widgets.createWidget(provider, layout));
  }

  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  static void await(BooleanSupplier condition) throws InterruptedException {
    // Polls at most 250 times, idling the main looper and sleeping 20 ms each round, about five
    // seconds in all. The final assert fails the test if the condition never became true.
    for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(20);
    }
    assertTrue(condition.getAsBoolean());
  }

  @Test
  public void todayShowsCountAndRows() {
    // Three items are given while the counts say open 2 and done 1.
    store(snap(now(), item("a", "done", "08:00") + "," + item("b", "open", null) + ","
        + item("c", "open", "09:30"), "", 2, 1), "tok");
    View v = create(TodayWidgetProvider.class, R.layout.gz_widget_today);
    // The count reads doneCount of openCount + doneCount: 1 of 2 + 1 = 3.
    assertEquals("1 of 3 done", text(v, R.id.gz_count));
    assertEquals(View.GONE, v.findViewById(R.id.gz_message).getVisibility());
    // Rows follow item order (row 0 a, row 1 b, row 2 c). The done item a is drawn struck through,
    // and row 3 is hidden because there are only three items.
    assertEquals("b", text(v, R.id.gz_title_1));
    assertEquals("09:30", text(v, R.id.gz_time_2));
    assertNotEquals(0, ((TextView) v.findViewById(R.id.gz_title_0)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    assertEquals(View.GONE, v.findViewById(R.id.gz_row_3).getVisibility());
  }

  @Test
  public void todayMessages() {
    // With no token stored, the widget asks the user to sign in.
    View v = create(TodayWidgetProvider.class, R.layout.gz_widget_today);
    assertEquals(ctx.getString(R.string.gz_widget_sign_in), text(v, R.id.gz_message));
    // A token but no snapshot gives the open-app message.
    store(null, "tok");
    v = create(TodayWidgetProvider.class, R.layout.gz_widget_today);
    assertEquals(ctx.getString(R.string.gz_widget_open_app), text(v, R.id.gz_message));
    // With no items and doneCount 4, the all-done message shows, and the count still reads 4 of 0
    // + 4.
    store(snap(now(), "", "", 0, 4), "tok");
    v = create(TodayWidgetProvider.class, R.layout.gz_widget_today);
    assertEquals(ctx.getString(R.string.gz_widget_all_done), text(v, R.id.gz_message));
    assertEquals("4 of 4 done", text(v, R.id.gz_count));
  }

  @Test
  public void rowCountFollowsHeight() {
    store(snap(now(), item("a", "open", null) + "," + item("b", "open", null) + "," + item("c", "open", null), "", 3, 0), "tok");
    int id = widgets.createWidget(TodayWidgetProvider.class, R.layout.gz_widget_today);
    Bundle options = new Bundle();
    // At a maximum height of 140, rows 0 and 1 show and row 2 is hidden.
    options.putInt("appWidgetMaxHeight", 140);
    mgr.updateAppWidgetOptions(id, options);
    // The provider's options callback is called directly so that it redraws at the new height.
    widgets.getAppWidgetProviderFor(id).onAppWidgetOptionsChanged(ctx, mgr, id, options);
    assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.gz_row_1).getVisibility());
    assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.gz_row_2).getVisibility());
    options.putInt("appWidgetMaxHeight", 1000);
    mgr.updateAppWidgetOptions(id, options);
    // At a maximum height of 1000 the result equals the third argument, 4, so that argument bounds
    // the count. With a maximum of 0 and a minimum of 60 the result is 1, though the bound is 6.
    assertEquals(4, WidgetLayoutHelper.getRowCount(mgr, id, 4));
    options.putInt("appWidgetMaxHeight", 0);
    options.putInt("appWidgetMinHeight", 60);
    mgr.updateAppWidgetOptions(id, options);
    assertEquals(1, WidgetLayoutHelper.getRowCount(mgr, id, 6));
  }

  @Test
  public void upNextShowsTimedItemOrMessage() {
    // A routine item with a sun anchor and an offset of -15. The time is expected as "19:45 −15",
    // using the U+2212 minus sign, with a start drawable beside it.
    store(snap(now(), "{\"id\":\"w\",\"source\":\"routine\",\"title\":\"Walk\",\"time\":\"19:45\","
        + "\"sun\":{\"anchor\":\"SUNSET\",\"offset\":-15}}," + item("x", "open", null), "", 2, 0), "tok");
    View v = create(UpNextWidgetProvider.class, R.layout.gz_widget_upnext);
    assertEquals("Walk", text(v, R.id.gz_title));
    assertEquals("19:45 \u221215", text(v, R.id.gz_time));
    assertNotNull(((TextView) v.findViewById(R.id.gz_time)).getCompoundDrawablesRelative()[0]);
    assertEquals(View.VISIBLE, v.findViewById(R.id.gz_check).getVisibility());
    // Clicking the root opens a deep link built from the item's source, "routine", with the
    // homeWidget query.
    v.findViewById(R.id.gz_root).performClick();
    assertEquals("com.lantatec.goalzen://widget/routine?homeWidget", shadowOf(ctx).getNextStartedActivity().getDataString());
    // When no open item has a time, the nothing-timed text takes the title slot and the check is
    // hidden.
    store(snap(now(), item("x", "open", null) + "," + item("y", "done", "07:00"), "", 1, 1), "tok");
    v = create(UpNextWidgetProvider.class, R.layout.gz_widget_upnext);
    assertEquals(ctx.getString(R.string.gz_widget_nothing_timed), text(v, R.id.gz_title));
    assertEquals(View.GONE, v.findViewById(R.id.gz_check).getVisibility());
  }

  static Task task(String status, String time) {
    // Tasks differ only in status and time. The tests use assertSame, so the exact instance
    // returned is what counts.
    return new Task(time, "task", "t", status, time, null, null);
  }

  static Date at(int hour, int minute) {
    // Today at the given hour and minute. Seconds and milliseconds keep the current values.
    Calendar c = Calendar.getInstance();
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, minute);
    return c.getTime();
  }

  @Test
  public void upNextChoosesEarliestUpcomingElseEarliest() {
    Task early = task("open", "08:00");
    Task late = task("open", "12:00");
    List<Task> all = Arrays.asList(late, task("open", null), task("done", "10:00"), early);
    // At 9:00 the answer is 12:00: 08:00 has passed, 10:00 is done and the untimed task is
    // skipped. At 12:00 (plus the current seconds) 12:00 is still chosen. At 13:00 nothing lies
    // ahead, so the earliest open timed task, 08:00, is returned. A list holding only done tasks
    // gives null.
    assertSame(late, UpNextWidgetProvider.nextTimed(all, at(9, 0)));
    assertSame(late, UpNextWidgetProvider.nextTimed(all, at(12, 0)));
    assertSame(early, UpNextWidgetProvider.nextTimed(all, at(13, 0)));
    assertNull(UpNextWidgetProvider.nextTimed(Arrays.asList(task("done", "10:00")), at(9, 0)));
  }

  @Test
  public void habitsShowRatioOrMessage() {
    // The counts passed are 0 and 0, yet the ratio reads 1/2, so it comes from the habit statuses
    // (h1 done, h2 open).
    store(snap(now(), "", item("h1", "done", null) + "," + item("h2", "open", null), 0, 0), "tok");
    View v = create(HabitsWidgetProvider.class, R.layout.gz_widget_habits);
    assertEquals("1/2", text(v, R.id.gz_count));
    assertEquals("h2", text(v, R.id.gz_title_1));
    assertEquals(View.GONE, v.findViewById(R.id.gz_message).getVisibility());
    store(snap(now(), "", "", 0, 0), "tok");
    v = create(HabitsWidgetProvider.class, R.layout.gz_widget_habits);
    assertEquals(ctx.getString(R.string.gz_widget_no_habits), text(v, R.id.gz_message));
  }

  @Test
  public void captureTileOpensMainActivity() {
    // The capture tile's root opens MainActivity with the capture deep link.
    create(CaptureWidgetProvider.class, R.layout.gz_widget_capture).findViewById(R.id.gz_root).performClick();
    Intent started = shadowOf(ctx).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("com.lantatec.goalzen://widget/capture?homeWidget", started.getDataString());
  }

  @Test
  public void tickPostsChangeAndRedraws() throws Exception {
    String json = snap(now(), item("a", "open", "08:00") + "," + item("b", "open", null), "", 2, 0);
    server = WidgetApiServer.startFor(ctx, "tok", json);
    // The server and the stored snapshot start identical, and an etag is stored that the tap is
    // expected to clear.
    prefs.edit().putString("gz.widget.snapshot", json).putString("gz.widget.etag", "\"1\"").commit();
    int id = widgets.createWidget(TodayWidgetProvider.class, R.layout.gz_widget_today);
    // Tapping row 0's check marks a as done. The test then expects the dirty flag to be set, the
    // etag to be dropped, the server's snapshot to show doneCount 1 and the widget to redraw as 1
    // of 2 done.
    widgets.getViewFor(id).findViewById(R.id.gz_check_0).performClick();
    await(() -> prefs.getBoolean("gz.widget.dirty", false));
    assertFalse(prefs.contains("gz.widget.etag"));
    assertTrue(server.snapshot().contains("\"doneCount\":1"));
    await(() -> text(widgets.getViewFor(id), R.id.gz_count).equals("1 of 2 done"));
  }

  @Test
  public void failedPostRollsBack() throws Exception {
    String json = snap(now(), item("a", "open", null), "", 1, 0);
    server = WidgetApiServer.startFor(ctx, "tok", json);
    // The stored token "expired" differs from the server's "tok", so the post fails. The stored
    // snapshot returns to the original, no dirty flag is written and the server is unchanged.
    store(json, "expired");
    WidgetSnapshots.toggleItem(ctx, "a", true);
    assertEquals(json, prefs.getString("gz.widget.snapshot", null));
    assertFalse(prefs.contains("gz.widget.dirty"));
    assertEquals(json, server.snapshot());
  }

  @Test
  public void launcherUpdateFetchesSnapshot() throws Exception {
    server = WidgetApiServer.startFor(ctx, "tok", snap(now(), item("a", "done", null) + "," + item("b", "open", null), "", 1, 1));
    int id = widgets.createWidget(TodayWidgetProvider.class, R.layout.gz_widget_today);
    // With nothing stored, the first draw shows the open-app message. The launcher update's fetch
    // then fills the snapshot and saves the server's etag.
    assertEquals(ctx.getString(R.string.gz_widget_open_app), text(widgets.getViewFor(id), R.id.gz_message));
    await(() -> text(widgets.getViewFor(id), R.id.gz_count).equals("1 of 2 done"));
    assertEquals("\"1\"", prefs.getString("gz.widget.etag", null));
    // 304: only the check time moves.
    prefs.edit().putString("gz.widget.snapshot", "kept").putLong("gz.widget.checkedAt", 0).commit();
    // run() executes on the test thread, so its effects can be checked right after it returns.
    new BackgroundTask(ctx, 2).run();
    assertEquals("kept", prefs.getString("gz.widget.snapshot", null));
    assertTrue(prefs.getLong("gz.widget.checkedAt", 0) > 0);
    // A base URL that can't be opened changes nothing.
    prefs.edit().putString("gz.widget.baseUrl", "127.0.0.1:9").commit();
    new BackgroundTask(ctx, 2).run();
    assertEquals("kept", prefs.getString("gz.widget.snapshot", null));
  }

  long attemptAfterRefresh(String generatedAt, long checkedAgo, long attemptAgo) {
    // Seeds a token, a snapshot generated at generatedAt, and checkedAt and attemptAt set the
    // given amounts before now. It then runs refreshIfStale and returns how long ago attemptAt
    // lies afterwards. A result equal to attemptAgo means no attempt was made, and a result at or
    // below zero means attemptAt was moved to now.
    long t = System.currentTimeMillis();
    prefs.edit().putString("gz.widget.token", "tok").putString("gz.widget.snapshot", snap(generatedAt, "", "", 0, 0))
        .putLong("gz.widget.checkedAt", t - checkedAgo).putLong("gz.widget.attemptAt", t - attemptAgo).commit();
    WidgetSnapshots.INSTANCE.refreshIfStale(ctx);
    return t - prefs.getLong("gz.widget.attemptAt", 0);
  }

  @Test
  public void refreshOnlyWhenStaleAndNotThrottled() {
    long hour = 3_600_000;
    String old = "2000-01-01T00:00:00";
    // A fresh snapshot gets no attempt, even two hours after the last check.
    assertEquals(2 * hour, attemptAfterRefresh(now(), 2 * hour, 2 * hour));
    // An old snapshot checked half an hour ago gets no attempt, so the check window lies between
    // 30 minutes and two hours.
    assertEquals(2 * hour, attemptAfterRefresh(old, hour / 2, 2 * hour));
    // An old snapshot checked two hours ago, but with an attempt five minutes ago, is throttled.
    // With the attempt 20 minutes ago, an attempt is made, so the throttle lies between 5 and 20
    // minutes.
    assertEquals(hour / 12, attemptAfterRefresh(old, 2 * hour, hour / 12));
    assertTrue(attemptAfterRefresh(old, 2 * hour, hour / 3) <= 0);
  }

  @Test
  public void scheduledAlarmRedrawsAndSchedulesNext() throws Exception {
    String name = TodayWidgetProvider.class.getName();
    store(snap(now(), item("a", "open", null), "", 1, 0), "tok");
    int id = widgets.createWidget(TodayWidgetProvider.class, R.layout.gz_widget_today);
    long t = System.currentTimeMillis();
    // The saved updates are one already past, one two hours ahead and one one hour ahead, stored
    // out of order.
    WidgetLayoutHelper.saveScheduledUpdates(ctx, name, Arrays.asList(t - 1000, t + 7_200_000, t + 3_600_000));
    WidgetLayoutHelper.scheduleAlarmUpdate(ctx, name, Arrays.asList(t + 60_000));
    ShadowAlarmManager alarms = shadowOf(ctx.getSystemService(AlarmManager.class));
    ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
    assertEquals(t + 60_000, alarm.triggerAtTime);
    store(snap(now(), item("a", "done", null), "", 0, 1), "tok");
    // Sending the alarm's PendingIntent after the snapshot changes makes the widget redraw. The
    // next alarm is then the earliest future saved time, t + 1 h, passing over the past entry and
    // the two-hour one.
    alarm.operation.send();
    await(() -> text(widgets.getViewFor(id), R.id.gz_count).equals("1 of 1 done"));
    assertEquals(t + 3_600_000, alarms.peekNextScheduledAlarm().triggerAtTime);
    WidgetLayoutHelper.cancelAlarmUpdate(ctx, name);
    // After cancelling, no alarm is left scheduled.
    assertNull(alarms.peekNextScheduledAlarm());
  }
}
