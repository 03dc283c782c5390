// Stand-in for Flutter's text input method handler: applies the framework's text input calls to
// the plugin.
package unnamed;

import android.graphics.Rect;
import android.text.Selection;

import io.flutter.plugin.editing.TextInputPlugin;

public class TextInputHandler {
    public final TextInputPlugin plugin;

    public TextInputHandler(TextInputPlugin plugin) {
        this.plugin = plugin;
    }

    public void setClient(int clientId, InputConfiguration configuration) {
        plugin.notifyViewExited();
        plugin.configuration = configuration;
        plugin.inputTarget = new InputTarget(2, clientId);
        plugin.updateAutofillId(configuration);
        plugin.restartInputPending = true;
        plugin.platformViewConnection = null;
        plugin.lastClientRect = null;
        plugin.editable.listeners.add(plugin);
    }

    public void setEditingState(TextEditState state) {
        plugin.editable.replace(0, plugin.editable.length(), state.text);
        if (state.selectionStart >= 0) {
            Selection.setSelection(plugin.editable, state.selectionStart, state.selectionEnd);
        } else {
            Selection.removeSelection(plugin.editable);
        }
        if (plugin.restartInputPending) {
            plugin.inputMethodManager.restartInput(plugin.view);
            plugin.restartInputPending = false;
        }
    }

    // The client's rect: the bounds of its four corners under the 4x4 column-major transform,
    // in pixels.
    public void setEditableSizeAndTransform(double width, double height, double[] t) {
        double[] xs = {0, width, width, 0};
        double[] ys = {0, 0, height, height};
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int k = 0; k < 4; k++) {
            double w = t[3] * xs[k] + t[7] * ys[k] + t[15];
            double x = (t[0] * xs[k] + t[4] * ys[k] + t[12]) / w;
            double y = (t[1] * xs[k] + t[5] * ys[k] + t[13]) / w;
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        float density = plugin.view.getResources().getDisplayMetrics().density;
        plugin.lastClientRect = new Rect((int) (minX * density), (int) (minY * density),
                (int) Math.ceil(maxX * density), (int) Math.ceil(maxY * density));
    }

    public void finishAutofillContext(boolean save) {
        if (plugin.autofillManager != null) {
            if (save) {
                plugin.autofillManager.commit();
            } else {
                plugin.autofillManager.cancel();
            }
        }
    }
}
