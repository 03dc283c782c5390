// Stand-in for Flutter's platform views controller: the registry of view factories by view type,
// the platform views by id, the context and the engine's FlutterJNI (null when none is attached).
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.HashMap;

public class PlatformViewsController {
    public final Registry registry = new Registry();
    public final SparseArray<View> views = new SparseArray<>();
    public final Context context;
    public FlutterJNI flutterJNI;

    public PlatformViewsController(Context context) {
        this.context = context;
    }

    public static class Registry {
        public final HashMap<String, Object> factories = new HashMap<>();
    }
}
