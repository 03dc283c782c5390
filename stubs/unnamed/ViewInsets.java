// Stand-in for androidx's ViewCompat.getRootWindowInsets: null while the view is not attached.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ViewInsets {
    public static RootInsets rootInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new RootInsets(insets);
    }
}
