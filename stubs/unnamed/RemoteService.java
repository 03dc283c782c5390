// Stand-in for Play services' sign-in service proxy.
package unnamed;

import android.os.IBinder;

public final class RemoteService extends BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInService";

    public RemoteService(IBinder remote) {
        super(remote, DESCRIPTOR, IBinder.FLAG_ONEWAY);
    }
}
