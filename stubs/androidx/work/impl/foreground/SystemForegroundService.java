// Stand-in for androidx.work's SystemForegroundService, the service WorkManager runs foreground work in.
package androidx.work.impl.foreground;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.Logger;

/**
 * Handles no start commands for foreground work, unlike the library's service; it only binds to
 * null.
 */
public class SystemForegroundService extends Service {
    public static final String TAG = Logger.tagWithPrefix("SystemFgService");

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
