/*
 * Runs once a second on a handler and posts itself again each time. For the block screen it keeps
 * the screen current. For the blocking service it resolves the blocking state from the store on
 * every tick, tracks the foreground app from usage events and opens the block screen over a
 * blocked app.
 */
package unnamed;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import com.lantatec.goalzen.blocking.BlockActivity;
import com.lantatec.goalzen.blocking.BlockingService;

// Kind 1 refreshes the block screen each second and closes it once refreshUi() says so; kind 2 is
// the blocking service's check of the app in front.
public final class BlockingTick implements Runnable {
    public final int kind;
    public final Object payload;

    public BlockingTick(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Any kind other than 1 is treated as the service tick.
        if (kind == 1) {
            BlockActivity activity = (BlockActivity) payload;
            if (activity.refreshUi()) {
                activity.handler.postDelayed(this, 1000L);
            } else {
                activity.finish();
            }
            return;
        }
        BlockingService service = (BlockingService) payload;
        // The state is resolved anew from the store on every tick.
        PluginHandler store = new PluginHandler(service);
        BlockState state = BlockStates.resolveBlockState(store.getSchedule(), store.getRound(), store.getTimezone());
        if (!store.isBlocked(state)) {
            // Blocking no longer applies, so the service is updated and the tick is not posted
            // again, which ends this loop.
            BlockingForegroundUtils.updateBlockingService(service);
            return;
        }
        long now = System.currentTimeMillis();
        // Only events since the previous tick are read. The last ACTIVITY_RESUMED among them names
        // the app now in front; if there are none, the previous package is kept.
        UsageEvents events = ((UsageStatsManager) service.getSystemService(Context.USAGE_STATS_SERVICE)).queryEvents(service.lastTickTime, now);
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.getNextEvent(event)) {
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                service.currentPackage = event.getPackageName();
            }
        }
        service.lastTickTime = now;
        String pkg = service.currentPackage;
        // This app itself, packages not blocked in this state and packages with a break entry are
        // left alone.
        if (pkg != null && !pkg.equals(service.getPackageName()) && store.isPackageBlocked(pkg, state)
                && !store.getBreaks().containsKey(pkg)) {
            service.startActivity(new Intent(service, BlockActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("extra_package", pkg));
        }
        service.handler.postDelayed(this, 1000L);
    }
}
