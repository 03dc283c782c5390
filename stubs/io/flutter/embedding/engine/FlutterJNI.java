// Stand-in for Flutter's JNI bridge to the engine: whether rendering uses SurfaceControl, which
// the app may enable and Android has from API 29 on.
package io.flutter.embedding.engine;

import android.os.Build;

public class FlutterJNI {
    public final boolean surfaceControl;

    /**
     * Flutter's FlutterJNI is built without arguments; here the flag is fixed at construction.
     */
    public FlutterJNI(boolean surfaceControl) {
        this.surfaceControl = surfaceControl;
    }

    public boolean IsSurfaceControlEnabled() {
        return surfaceControl && Build.VERSION.SDK_INT >= 29;
    }
}
