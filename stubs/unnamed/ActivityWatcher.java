// Stand-in for Android's activity lifecycle callbacks as a library wraps them.
package unnamed;

import android.app.Application;

public final class ActivityWatcher {
    public interface Callbacks extends Application.ActivityLifecycleCallbacks {
    }
}
