// Stand-in for Flutter's sensitive content plugin: the content sensitivity of the Flutter view,
// which Android has from API 35 on; below that the view counts as not sensitive (2).
package unnamed;

import android.os.Build;
import android.view.View;

public class SensitiveContentHandler {
    public final View view;

    public SensitiveContentHandler(View view) {
        this.view = view;
    }

    public int getContentSensitivity() {
        return Build.VERSION.SDK_INT < 35 ? View.CONTENT_SENSITIVITY_NOT_SENSITIVE : view.getContentSensitivity();
    }

    public void setContentSensitivity(int mode) {
        if (Build.VERSION.SDK_INT >= 35 && view.getContentSensitivity() != mode) {
            view.setContentSensitivity(mode);
            view.invalidate();
        }
    }
}
