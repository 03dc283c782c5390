// Stand-in for a library's cached Android SDK level.
package unnamed;

import android.os.Build;

public final class BuildInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
