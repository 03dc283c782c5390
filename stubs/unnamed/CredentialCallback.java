// Stand-in for Play services' identity credentials callback binder.
package unnamed;

import android.os.Binder;
import android.os.Parcel;

public final class CredentialCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.identitycredentials.internal.IGetCredentialCallbacks";
    public final TaskSource completer;

    public CredentialCallback(int kind, TaskSource completer) {
        this.completer = completer;
    }

    /**
     * Treats any code as a result; Play services dispatches on the code.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        completer.setResult(ParcelCreator.read(data, CredentialData.CREATOR));
        return true;
    }
}
