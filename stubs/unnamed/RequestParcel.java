// Stand-in for Play services' sign-in request parcel.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<RequestParcel> CREATOR = new ParcelCreator(0);
    public final int versionCode;
    public final SignInAccountParcel request;

    public RequestParcel(int versionCode, SignInAccountParcel request) {
        this.versionCode = versionCode;
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(versionCode);
        ParcelWriter.writeParcelable(parcel, 2, request, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
