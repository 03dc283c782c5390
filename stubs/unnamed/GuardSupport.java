// Stand-in for a library's guarded stream close hook.
package unnamed;

import android.util.Log;

public abstract class GuardSupport {
    // A guarded stream stays open; the skipped close is logged.
    public static void onGuardClose() {
        Log.w("GuardedInputStream", "close skipped: the stream is still guarded");
    }
}
