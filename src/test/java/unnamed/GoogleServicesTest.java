/*
 * Tests Google-services glue under Robolectric: a lookup for the Play services package, a
 * location-settings task turned into a channel reply, the profile installer's broadcast result
 * codes, and a listener registration keyed by process. Each path is run to completion
 * synchronously, either by completing a TaskSource inline or by idling the main looper. That way
 * every helper's result can be read as soon as it returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoogleServicesTest {
    @Test
    public void playServicesAreFoundOnlyWhenInstalled() {
        Context app = RuntimeEnvironment.getApplication();
        PluginHandler lookup = new PluginHandler(28);
        lookup.payload = new ContextHolder(app);
        // Before the package is installed the lookup gives AbsentValue. After the shadow package
        // manager installs it, the lookup wraps that package's ApplicationInfo.
        assertSame(AbsentValue.INSTANCE, lookup.get());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals("com.google.android.gms", ((ApplicationInfo) ((PresentValue) lookup.get()).value).packageName);
    }

    private static String settingsReply(LocationUsability states) {
        String[] reply = new String[1];
        PluginHandler handler = new PluginHandler(0);
        // ReplyResult encodes the reply with the navigation codec, and this lambda decodes it back
        // into text.
        handler.payload = new ReplyResult(message -> reply[0] = String.valueOf(NavigationCodec.INSTANCE.decodeMessage((ByteBuffer) message)), NavigationCodec.INSTANCE);
        TaskSource source = new TaskSource();
        // The listener is attached before the task completes, so completing the source fires it
        // and fills reply before the helper returns.
        source.task.addOnCompleteListener(new MultiTypeDelegate(0, handler));
        // A null argument fails the task instead of completing it, and the reply becomes an error
        // envelope.
        if (states == null) {
            source.setException(new IllegalStateException("no settings client"));
        } else {
            source.setResult(new LocationCheckResult(states));
        }
        return reply[0];
    }

    @Test
    public void locationSettingsReplyFollowsTheStates() {
        // The reply follows the second flag of LocationUsability: (false, true) gives [true] and
        // (false, false) gives [false].
        assertEquals("[true]", settingsReply(new LocationUsability(false, true)));
        assertEquals("[false]", settingsReply(new LocationUsability(false, false)));
        assertEquals("[\"LOCATION_SERVICES_DISABLED\",\"Location services are disabled.\",null]", settingsReply(null));
    }

    private static int profileBroadcast(String action, String operation) {
        Context app = RuntimeEnvironment.getApplication();
        // Stays -1 if the final receiver never runs.
        int[] code = {-1};
        Intent intent = new Intent(action).setPackage(app.getPackageName()).putExtra("EXTRA_SKIP_FILE_OPERATION", operation);
        // In an ordered broadcast the final receiver runs last, so getResultCode returns the code
        // left by the profile receiver.
        app.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                code[0] = getResultCode();
            }
        }, null, 0, null, null);
        // The ordered broadcast is dispatched on the main looper, so the looper must be idled
        // before the code is read.
        shadowOf(Looper.getMainLooper()).idle();
        return code[0];
    }

    @Test
    public void profileInstallerReportsItsResultCodes() {
        // Writing and deleting the skip file answer 10 and 11.
        assertEquals(10, profileBroadcast(ProfileInstallReceiver.ACTION_SKIP_FILE, "WRITE_SKIP_FILE"));
        assertEquals(11, profileBroadcast(ProfileInstallReceiver.ACTION_SKIP_FILE, "DELETE_SKIP_FILE"));
        // No baseline profile among the app's assets.
        assertEquals(6, profileBroadcast(ProfileInstallReceiver.ACTION_INSTALL_PROFILE, null));
    }

    @Test
    public void listenerIsRegisteredUnderProcessKeyAndGetsEvents() throws Exception {
        // The scope is built on the main looper with one name, taken from Interceptors.REQUIRED.
        ApiScope scope = new ApiScope(Looper.getMainLooper(), Collections.singleton(Interceptors.REQUIRED.name));
        List<Object> events = new ArrayList<>();
        AsyncResult registration = new FlowFactory(scope).observe(events::add);
        // The key joins the process name and the identity hash of the EventCallback class with a
        // bar, as in name|12345.
        assertEquals(ProcessInfo.currentProcessName() + "|" + System.identityHashCode(EventCallback.class), ((ResultType) registration.get()).key);
        // The delivered event reaches the observer only after the main looper is idled.
        scope.deliver("fix");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("fix"), events);
    }
}
