/*
 * Starts the app as the launcher would and checks that the engine answers each input line. runDart
 * reads lines of the form "channel method arguments" and writes "channel method: reply", so each
 * reply is matched to its call by position.
 */
package com.lantatec.goalzen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void launcherStartsMainActivityAndEngineAnswersEachLine() throws Exception {
    android.content.Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertNotNull(launch);
    // The launcher intent must resolve to MainActivity.
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    activity.getFlutterEngine().runDart(
        new BufferedReader(new StringReader("flutter/platform_views touch [4,0.5]\ngoalzen/blocking blockedApps {}\n"
            + "nowhere ping {}\nflutter/textinput TextInput.show null\n")), new PrintStream(out, true));
    String[] lines = out.toString().split("\n");
    // A touch with these arguments gets an error envelope.
    assertTrue(lines[0].startsWith("flutter/platform_views touch: [\"error\","));
    // Nothing is stored, so the blocked apps come back as an empty list inside the [value] success
    // envelope.
    assertEquals("goalzen/blocking blockedApps: [[]]", lines[1]);
    // A channel with no handler is reported in the output, not thrown.
    assertEquals("nowhere ping: no handler registered", lines[2]);
    // The engine's view is the activity's content, focused for the keyboard.
    assertTrue(activity.getFlutterEngine().view.isFocused());
    assertNotNull(activity.getFlutterEngine().view.getWindowToken());
  }
}
