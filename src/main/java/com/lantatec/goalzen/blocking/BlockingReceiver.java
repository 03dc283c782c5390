/*
 * Applies the blocking state again when the recheck broadcast arrives; any other action is
 * ignored.
 */
package com.lantatec.goalzen.blocking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BlockingForegroundUtils;

/**
 * Receives the recheck alarm set by scheduleRecheckAlarm and applies the blocking state again.
 */
public final class BlockingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The literal is compared first, so an intent without an action gives false instead of
        // throwing.
        if ("com.lantatec.goalzen.blocking.RECHECK".equals(intent.getAction())) {
            BlockingForegroundUtils.updateBlockingService(context);
        }
    }
}
