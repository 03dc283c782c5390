package unnamed;

import android.app.Application;

public final class ActivityWatcher {
    public interface Callbacks extends Application.ActivityLifecycleCallbacks {
    }
}
