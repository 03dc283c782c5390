// Stand-in for Flutter's text input plugin: the view and input method manager text input works
// on (a, b), the autofill manager (c), the input target (e), the client's configuration (f) and
// autofill id (g), the editable text (h), a pending input restart (i), a platform view's input
// connection (j) and the client's rect in view pixels (m).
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
    public final View a;
    public final InputMethodManager b;
    public final AutofillManager c;
    public InputTarget e = new InputTarget(1, 0);
    public InputConfiguration f;
    public String g;
    public EditingState h = new EditingState();
    public boolean i;
    public Object j;
    public Rect m;

    public TextInputPlugin(View view) {
        a = view;
        b = view.getContext().getSystemService(InputMethodManager.class);
        c = view.getContext().getSystemService(AutofillManager.class);
    }

    // Ends the client's autofill session.
    public void e() {
        if (c != null && g != null) {
            c.notifyViewExited(a, g.hashCode());
        }
    }

    public void f(InputConfiguration configuration) {
        g = configuration == null ? null : configuration.autofillId;
    }

    // Starts autofill for the client at its rect on screen.
    public static void b(TextInputPlugin plugin) {
        if (plugin.c == null || plugin.g == null) {
            return;
        }
        int[] offset = new int[2];
        plugin.a.getLocationOnScreen(offset);
        Rect rect = new Rect(plugin.m);
        rect.offset(offset[0], offset[1]);
        plugin.c.notifyViewEntered(plugin.a, plugin.g.hashCode(), rect);
    }

    public static class EditingState extends SpannableStringBuilder {
        public final Set<Object> listeners = new HashSet<>();

        public void e(Object listener) {
            listeners.remove(listener);
        }
    }
}
