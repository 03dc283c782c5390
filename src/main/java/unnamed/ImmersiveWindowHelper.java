/*
 * Switches a window's navigation bar between light and dark icons using the system UI visibility
 * flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersiveWindowHelper extends WindowHelperBase {

    public ImmersiveWindowHelper(Window window) {
        super(window);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void setLightNavigationBars(boolean light) {
        Window window = this.window;
        // The light flag only takes effect when the window draws its own system bar backgrounds
        // and the navigation bar is not translucent, so both window flags are set first.
        if (light) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // OR-ing into the current visibility keeps every other system UI bit as it was.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | decorView.getSystemUiVisibility());
        } else {
            View decorView = window.getDecorView();
            // Turning the light mode off clears only that bit and leaves the window flags set by
            // an earlier call unchanged.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }
}
