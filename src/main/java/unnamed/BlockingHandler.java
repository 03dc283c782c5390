/*
 * Holds the context and the blocking store for the blocking channel, and lists the apps the user
 * can choose to block.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

// What the blocking channel works on: the context and the blocking store.
public final class BlockingHandler {
    public final Context context;
    public final PluginHandler pluginHandler;

    public BlockingHandler(Context context, PluginHandler pluginHandler) {
        this.context = context;
        this.pluginHandler = pluginHandler;
    }

    // The launchable apps other than this one, each as {package, label}.
    public ArrayList listApps() {
        PackageManager pm = context.getPackageManager();
        ArrayList apps = new ArrayList();
        // Seeded with this app's package so it is never offered. It also keeps one entry per
        // package when a package has several launcher activities, and the first activity's label
        // wins.
        Set<String> seen = new HashSet<>();
        seen.add(context.getPackageName());
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            String pkg = info.activityInfo.packageName;
            if (seen.add(pkg)) {
                apps.add(CapacityUtils.mapOf(new KeyValuePair("package", pkg), new KeyValuePair("label", info.loadLabel(pm).toString())));
            }
        }
        return apps;
    }
}
