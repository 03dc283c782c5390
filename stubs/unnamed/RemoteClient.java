// Stand-in for Play services' sign-in client.
package unnamed;

import android.os.IBinder;

public final class RemoteClient extends ServiceClient {
    public RemoteClient(IBinder binder) {
        super(binder);
    }

    @Override
    public Object getService() {
        return new RemoteService(binder);
    }
}
