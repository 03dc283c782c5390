/*
 * Runs the app against a Dart side played from standard input: each line read is answered on
 * standard output.
 */
package com.lantatec.goalzen;

import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: launches MainActivity as the launcher would, then plays the Dart side from stdin. */
@RunWith(RobolectricTestRunner.class)
public class Start {

  public static void main(String[] args) {
    // Runs this class through JUnit so that Robolectric sets up Android, then turns the result
    // into exit code 0 or 1.
    System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    activity.getFlutterEngine().runDart(
        new BufferedReader(new InputStreamReader(System.in)), System.out);
  }
}
