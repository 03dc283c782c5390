// Stand-in for the Play services process: a service binder reading each call in the order the app
// writes it; a credential comes back only if a test set one (sign-in never succeeds on its own).
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.identitycredentials.GetCredentialRequest;

import java.util.ArrayList;
import java.util.List;

public final class PlayServicesHost extends Binder {
    public final String descriptor;
    public final List<Object> received = new ArrayList<>();
    public CredentialData credential;

    public PlayServicesHost(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(descriptor);
        if (!descriptor.equals(CredentialServiceProxy.DESCRIPTOR)) {
            received.add(ParcelCreator.read(data, RequestParcel.CREATOR));
            return true;
        }
        IBinder callback = data.readStrongBinder();
        received.add(ParcelCreator.read(data, GetCredentialRequest.CREATOR));
        received.add(ParcelCreator.read(data, CredentialOptions.CREATOR));
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CredentialCallback.DESCRIPTOR);
            ParcelWriter.writeParcelable(answer, credential);
            callback.transact(1, answer, null, FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
