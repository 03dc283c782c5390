// Stand-in for Play services' ProcessUtils.
package unnamed;

import android.app.Application;

public final class ProcessInfo {
    public static String currentProcessName() {
        return Application.getProcessName();
    }
}
