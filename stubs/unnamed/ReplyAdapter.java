// Stand-in for the in-app purchase plugin's callback failure log.
package unnamed;

import android.util.Log;

/** Logs a callback the Dart side failed to take: kind 12 a purchase update, 0 the user's billing choice. */
public final class ReplyAdapter {
    public final int kind;

    public ReplyAdapter(int kind) {
        this.kind = kind;
    }

    public void error(Throwable error) {
        Log.e("IN_APP_PURCHASE", (kind == 12 ? "onPurchaseUpdated" : "userSelectedalternativeBilling") + " handler error: " + error);
    }
}
