// Stand-in for WorkManager's logger and a Play services connection's lock.
package unnamed;

import android.util.Log;

// WorkManager's logger (level and tags), also the lock and state a service connection keeps.
public class Logger {
    private static Logger instance;

    public int loggingLevel = Log.INFO;
    public boolean pending;
    public Object holder;
    public Object dispatcher;

    public static synchronized Logger get() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    // "WM-" and at most 20 characters of the tag, within logcat's 23.
    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }
}
