// Stand-in for Play services' GmsClient.
package unnamed;

import android.os.IBinder;

public abstract class ServiceClient {
    public final IBinder binder;

    protected ServiceClient(IBinder binder) {
        this.binder = binder;
    }

    /**
     * Subclasses return the service straight from the binder; GmsClient's getService is final and
     * first checks that the client is connected.
     */
    public abstract Object getService();
}
