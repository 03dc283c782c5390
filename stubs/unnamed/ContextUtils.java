// Stand-in for Play services' context helper.
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public final class ContextUtils {
    public static Context wrap(Context context) {
        return new ContextWrapper(context);
    }
}
