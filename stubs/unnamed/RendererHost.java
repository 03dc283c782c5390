// Stand-in for the player owner that asks for renderers: it gives their context.
package unnamed;

import android.content.Context;

public final class RendererHost {
    public final Context context;

    public RendererHost(Context context) {
        this.context = context;
    }
}
