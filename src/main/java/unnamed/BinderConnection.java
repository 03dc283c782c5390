/*
 * A final binder proxy that passes its remote binder, descriptor and flags unchanged to the base.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends BinderProxy {
    public BinderConnection(IBinder remote, String descriptor, int flags) {
        super(remote, descriptor, flags);
    }
}
