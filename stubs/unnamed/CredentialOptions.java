// Stand-in for Play services' credential request options.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CredentialOptions extends SafeParcelableBase {
    public static final Parcelable.Creator<CredentialOptions> CREATOR = new ParcelCreator(1);
    public final ProviderData providerData;
    public boolean optionEnabled;

    public CredentialOptions(ProviderData providerData, boolean optionEnabled) {
        this.providerData = providerData;
        this.optionEnabled = optionEnabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(providerData.minVersion);
        parcel.writeInt(providerData.maxVersion);
        parcel.writeInt(providerData.flags);
        parcel.writeInt(providerData.allProviders ? 1 : 0);
        parcel.writeInt(optionEnabled ? 1 : 0);
    }
}
