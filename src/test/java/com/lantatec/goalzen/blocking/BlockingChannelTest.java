/*
 * Sends a scripted series of calls over the blocking channel and checks each reply by its line
 * position. The calls cover the stored lists, the round, the permissions, the app list, and errors
 * for bad arguments and unknown methods.
 */
package com.lantatec.goalzen.blocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.lantatec.goalzen.MainActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlockingChannelTest {
    @Test
    public void callsReachTheRegisteredChannel() throws Exception {
        // No blocking is set up.
        BlockingServiceTest.blockingPrefs(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.game";
        // The only other launcher app; the app's own launcher entry is left out of listApps.
        app.nonLocalizedLabel = "Game";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), app);
        long end = System.currentTimeMillis() + 600000;
        String in = "setBlockedApps {\"packages\":[\"com.a\"],\"always\":[]}\nblockedApps {}\nblockedApps {\"which\":\"always\"}\n"
                + "roundChanged {\"endsAt\":" + end + ",\"startedAt\":5,\"taskTitle\":\"Essay\"}\nroundBreaks {}\n"
                + "permissionStatus {}\nlistApps {}\napplyNow {}\nrequestPermission {\"which\":\"overlay\"}\n"
                + "setBlockedApps {\"packages\":\"com.a\"}\nfly {}\n";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The regex puts the channel name before each non-empty line, so the final newline gets no
        // prefix.
        activity.getFlutterEngine().runDart(new BufferedReader(new StringReader(in.replaceAll("(?m)^(?=.)", "goalzen/blocking "))),
                new PrintStream(out, true));
        String[] lines = out.toString().replace("goalzen/blocking ", "").split("\n");
        // A call with no result answers [null].
        assertEquals("setBlockedApps: [null]", lines[0]);
        // The replies at index 3 (roundChanged) and index 8 (requestPermission) are not checked by
        // content.
        assertEquals("blockedApps: [[\"com.a\"]]", lines[1]);
        assertEquals("blockedApps: [[]]", lines[2]);
        // No breaks have been taken, so the count is 0.
        assertEquals("roundBreaks: [{\"breaks\":0}]", lines[4]);
        assertEquals("permissionStatus: [{\"usage\":false,\"overlay\":false}]", lines[5]);
        assertEquals("listApps: [[{\"package\":\"com.example.game\",\"label\":\"Game\"}]]", lines[6]);
        // a round is running, but without usage access the service is not started
        assertEquals("applyNow: [{\"active\":true}]", lines[7]);
        // Asking for the overlay permission starts an activity whose data is this app's package
        // URI.
        assertEquals("package:com.lantatec.goalzen", shadowOf(activity).getNextStartedActivity().getDataString());
        // Packages given as a string instead of a list get an error envelope with code "blocking".
        assertTrue(lines[9], lines[9].startsWith("setBlockedApps: [\"blocking\","));
        // Unknown methods are reported as not implemented.
        assertEquals("fly: not implemented", lines[10]);
    }
}
