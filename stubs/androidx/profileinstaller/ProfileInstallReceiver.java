// Stand-in for androidx.profileinstaller.ProfileInstallReceiver: skip file and baseline profile
// operations, each outcome reported to the app's diagnostics (PluginHandler).
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.PluginHandler;

public class ProfileInstallReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_PROFILE = "androidx.profileinstaller.action.INSTALL_PROFILE";
    public static final String ACTION_SKIP_FILE = "androidx.profileinstaller.action.SKIP_FILE";

    @Override
    public void onReceive(Context context, Intent intent) {
        PluginHandler diagnostics = new PluginHandler(0);
        diagnostics.payload = this;
        // Holds the last update time of the install whose profile is written.
        File skipFile = new File(context.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        String operation = intent.getStringExtra("EXTRA_SKIP_FILE_OPERATION");
        try {
            long updated = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            // Only the skip-file and install actions act here; other actions, such as the
            // library's save-profile request, do nothing.
            if (ACTION_SKIP_FILE.equals(intent.getAction()) && "WRITE_SKIP_FILE".equals(operation)) {
                try (DataOutputStream out = new DataOutputStream(new FileOutputStream(skipFile))) {
                    out.writeLong(updated);
                }
                diagnostics.onResultReceived(10, null);
            } else if (ACTION_SKIP_FILE.equals(intent.getAction()) && "DELETE_SKIP_FILE".equals(operation)) {
                skipFile.delete();
                diagnostics.onResultReceived(11, null);
            } else if (ACTION_INSTALL_PROFILE.equals(intent.getAction())) {
                File folder = new File("/data/misc/profiles/cur/0/" + context.getPackageName());
                // A profile stored compressed can't be opened as a file descriptor.
                try (InputStream in = context.getAssets().openFd("dexopt/baseline.prof").createInputStream()) {
                    if (!folder.canWrite()) {
                        diagnostics.onResultReceived(4, null);
                        return;
                    }
                    try (FileOutputStream out = new FileOutputStream(new File(folder, "primary.prof"))) {
                        // Copies the asset's bytes unchanged, while the library transcodes the
                        // profile for the device before writing it.
                        in.transferTo(out);
                    }
                }
                diagnostics.onResultReceived(1, null);
            }
        } catch (FileNotFoundException e) {
            if (e.getMessage() != null && e.getMessage().contains("compressed")) {
                diagnostics.onProfileCompressed();
            }
            diagnostics.onResultReceived(6, e);
        } catch (Exception e) {
            diagnostics.onResultReceived(7, e);
        }
    }
}
