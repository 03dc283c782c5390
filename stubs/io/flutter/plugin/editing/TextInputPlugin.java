// Stand-in for Flutter's text input plugin: the view and input method manager text input works
// on, the autofill manager, the input target, the client's configuration and autofill id, the
// editable text, a pending input restart, a platform view's input connection and the client's
// rect in view pixels.
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import java.util.HashSet;
import java.util.Set;

import unnamed.InputConfiguration;
import unnamed.InputTarget;

public class TextInputPlugin {
    public final View view;
    public final InputMethodManager inputMethodManager;
    public final AutofillManager autofillManager;
    public InputTarget inputTarget = new InputTarget(1, 0);
    public InputConfiguration configuration;
    public String autofillId;
    public EditingState editable = new EditingState();
    public boolean restartInputPending;
    public Object platformViewConnection;
    public Rect lastClientRect;

    /**
     * Takes no text input channel, while Flutter's plugin receives the channel and sets itself as
     * its handler.
     */
    public TextInputPlugin(View view) {
        this.view = view;
        inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
        autofillManager = view.getContext().getSystemService(AutofillManager.class);
    }

    // Ends the client's autofill session.
    public void notifyViewExited() {
        if (autofillManager != null && autofillId != null) {
            autofillManager.notifyViewExited(view, autofillId.hashCode());
        }
    }

    public void updateAutofillId(InputConfiguration configuration) {
        autofillId = configuration == null ? null : configuration.autofillId;
    }

    // Starts autofill for the client at its rect on screen.
    public static void requestAutofill(TextInputPlugin plugin) {
        if (plugin.autofillManager == null || plugin.autofillId == null) {
            return;
        }
        int[] offset = new int[2];
        plugin.view.getLocationOnScreen(offset);
        Rect rect = new Rect(plugin.lastClientRect);
        rect.offset(offset[0], offset[1]);
        plugin.autofillManager.notifyViewEntered(plugin.view, plugin.autofillId.hashCode(), rect);
    }

    /**
     * Only stores listeners and never notifies them, unlike Flutter's editing state, which calls
     * them on each change.
     */
    public static class EditingState extends SpannableStringBuilder {
        public final Set<Object> listeners = new HashSet<>();

        public void removeListener(Object listener) {
            listeners.remove(listener);
        }
    }
}
