/*
 * Robolectric tests for the compatibility helpers in WidgetLayoutHelper and
 * BlockingForegroundUtils that wrap newer Android APIs. They cover job stop reasons, display
 * rounded corners, telephony signal callbacks, location requests and foreground-service starts.
 * Each test builds or alters a platform object through constructors, shadows or reflection. It
 * then checks what the helper returns, which callbacks it makes, or what it logs.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.job.JobParameters;
import android.content.*;
import android.hardware.display.DisplayManagerGlobal;
import android.location.*;
import android.os.*;
import android.telephony.*;
import android.util.Log;
import android.view.*;
import androidx.work.impl.foreground.SystemForegroundService;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ApiShimsTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void stopReasonKeptOrReportedUnknown() {
        // JobParameters is built with mostly empty arguments, only to carry a stop reason.
        JobParameters params = new JobParameters(null, "n", 1, new PersistableBundle(), null, null, 0, false, false, false, null, null, null);
        params.setStopReason(12, 0, null);
        // A stop reason of 12 is returned as is, while 99 is replaced by -512.
        assertEquals(12, WidgetLayoutHelper.sanitizeStopReason(params));
        params.setStopReason(99, 0, null);
        assertEquals(-512, WidgetLayoutHelper.sanitizeStopReason(params));
    }

    @Test
    public void roundedCornerOfTheDisplay() {
        Display display = ctx.getSystemService(WindowManager.class).getDefaultDisplay();
        // The default display has no rounded corner at position 0, so the helper gives null.
        assertNull(WidgetLayoutHelper.getRoundedCornerInfo(display, 0));
        DisplayInfo info = DisplayManagerGlobal.getInstance().getDisplayInfo(0);
        info.roundedCorners = new RoundedCorners(new RoundedCorner(0, 30, 30, 30), null, null, null);
        // Calls the DisplayManagerGlobal shadow's changeDisplay through reflection to push the
        // edited info. The same Display object then reports a corner of radius 30.
        ReflectionHelpers.callInstanceMethod(Shadow.extract(DisplayManagerGlobal.getInstance()), "changeDisplay", ClassParameter.from(int.class, 0), ClassParameter.from(DisplayInfo.class, info));
        RoundedCornerInfo corner = WidgetLayoutHelper.getRoundedCornerInfo(display, 0);
        assertEquals(30, corner.radius);
    }

    @Test
    public void telephonyCallbackHearsSignalOrReportsError() {
        ArrayList<Integer> heard = new ArrayList<>();
        // Levels and negated error codes go into one list, so the test checks both the values and
        // the order they arrive in.
        SignalCallback callback = new SignalCallback() {
            public void onSignalLevel(int level) { heard.add(level); }
            public void onError(int code) { heard.add(-code); }
        };
        WidgetLayoutHelper.registerTelephonyCallback(ctx, callback);
        // A default SignalStrength is delivered as level 0 once the main looper runs.
        shadowOf(ctx.getSystemService(TelephonyManager.class)).setSignalStrength(new SignalStrength());
        shadowOf(Looper.getMainLooper()).idle();
        // A context whose getSystemService returns null makes the helper report error 5, which is
        // recorded as -5.
        WidgetLayoutHelper.registerTelephonyCallback(new ContextWrapper(ctx) {
            public Object getSystemService(String name) { return null; }
        }, callback);
        assertEquals(List.of(0, -5), heard);
    }

    @Test
    public void locationRequestAndUpdates() {
        // The first LocationSettings value, 1000, becomes the request's minimum update interval in
        // milliseconds.
        LocationRequest request = WidgetLayoutHelper.buildLocationRequest(new LocationSettings(1000, 100, -1, 5f));
        assertEquals(1000, request.getMinUpdateIntervalMillis());
        LocationManager manager = ctx.getSystemService(LocationManager.class);
        PendingCallback callback = new PendingCallback();
        WidgetLayoutHelper.requestLocationUpdates(manager, "gps", request, new LocationListenerAdapter(Looper.getMainLooper()), callback);
        Location location = new Location("gps");
        // The mock flag set here is expected to reach callback.last after delivery on the main
        // looper.
        location.setMock(true);
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WidgetLayoutHelper.isMockLocation(callback.last));
    }

    @Test
    public void foregroundStartedOrFailureLogged() {
        SystemForegroundService service = Robolectric.setupService(SystemForegroundService.class);
        Notification.Builder builder = new Notification.Builder(ctx, "c").setSmallIcon(android.R.drawable.star_on);
        // Turning off system contextual actions on the builder carries through to the built
        // notification.
        BlockingForegroundUtils.setAllowSystemContextualActions(builder, false);
        Notification n = builder.build();
        assertFalse(n.getAllowSystemGeneratedContextualActions());
        // A successful start records 7 as the foreground notification id.
        BlockingForegroundUtils.startForegroundSafely(service, 7, n, 0);
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());

        // When startForeground throws a SecurityException, the helper does not let it escape. The
        // id stays 7 and a warning is logged under SystemForegroundService.TAG.
        shadowOf(service).setThrowInStartForeground(new SecurityException("denied"));
        BlockingForegroundUtils.startForegroundSafely(service, 8, n, 0);
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(SystemForegroundService.TAG).get(0);
        assertEquals(Log.WARN, item.type);
        assertEquals("Unable to start foreground service", item.msg);
        assertEquals("WM-WorkForegroundRunnab", WorkForegroundTags.TAG);
    }
}
