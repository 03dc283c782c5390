// Stand-in for androidx.credentials' Credential.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class CredentialData extends SafeParcelableBase {
    public static final Parcelable.Creator<CredentialData> CREATOR = new ParcelCreator(2);
    public final String type;
    public final Bundle data;

    public CredentialData(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(type);
        parcel.writeBundle(data);
    }
}
