// Stand-in for Play services' identity credentials client.
package unnamed;

import android.os.IBinder;

public final class CredentialClient extends ServiceClient {
    public CredentialClient(IBinder binder) {
        super(binder);
    }

    @Override
    public Object getService() {
        return new CredentialServiceProxy(binder);
    }
}
