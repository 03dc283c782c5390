// Stand-in for androidx's WindowInsetsCompat over the platform's insets.
package unnamed;

import android.view.WindowInsets;

public final class RootInsets {
    public final WindowInsets impl;

    public RootInsets(WindowInsets impl) {
        this.impl = impl;
    }
}
