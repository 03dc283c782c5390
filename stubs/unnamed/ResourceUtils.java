// Stand-in for Kotlin's use and closeFinally.
package unnamed;

import android.util.Log;

import java.io.Closeable;

public final class ResourceUtils {
    // Closes after a block; a close failure is added to the block's own failure, if any.
    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    // Firebase transport's log tags: "TRuntime." and the tag.
    public static String tag(String tag) {
        return "TRuntime." + tag;
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag(tag), message, throwable);
    }

    public static void debug(String tag, String format, Object arg) {
        String logTag = tag(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, arg));
        }
    }
}
