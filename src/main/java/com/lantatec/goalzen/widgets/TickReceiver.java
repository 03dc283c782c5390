package com.lantatec.goalzen.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TickRunnable;

/**
 * Handles the row tick taps: hands the occurrence id and done flag to a background thread and
 * keeps the broadcast alive until that work finishes.
 */
public final class TickReceiver extends BroadcastReceiver {

  private static final String ACTION = "com.lantatec.goalzen.widgets.TICK";
  private static final String EXTRA_ID = "id";
  private static final String EXTRA_DONE = "done";

  public static final int DEFAULT_CODE;

  static {
    DEFAULT_CODE = 0;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Broadcasts with another action, or with no occurrence id, are dropped before any work
    // starts.
    if (!ACTION.equals(intent.getAction())) {
      return;
    }
    String occurrenceId = intent.getStringExtra(EXTRA_ID);
    if (occurrenceId == null) {
      return;
    }
    // A missing done flag counts as marking the occurrence done.
    boolean done = intent.getBooleanExtra(EXTRA_DONE, true);

    // goAsync keeps the broadcast alive past onReceive. The runnable is handed the pending result
    // so it can finish it when the work ends.
    final PendingResult pending = goAsync();
    // The thread holds the application context, which outlives this receiver call.
    final Context app = context.getApplicationContext();
    new Thread(new TickRunnable(app, occurrenceId, done, pending)).start();
  }
}
