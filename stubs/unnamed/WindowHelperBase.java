// Stand-in for androidx WindowInsetsControllerCompat.Impl: the window whose bars it styles.
package unnamed;

import android.view.Window;

public abstract class WindowHelperBase {
    public final Window window;

    public WindowHelperBase(Window window) {
        this.window = window;
    }

    public abstract void setLightNavigationBars(boolean light);
}
