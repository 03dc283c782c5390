// Stand-in for Play services' identity credentials service proxy.
package unnamed;

import android.os.IBinder;

public final class CredentialServiceProxy extends BinderProxy implements CredentialService {
    public static final String DESCRIPTOR = "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService";

    public CredentialServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR, IBinder.FLAG_ONEWAY);
    }
}
