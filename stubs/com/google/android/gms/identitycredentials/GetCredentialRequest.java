// Stand-in for Play services' identity credentials GetCredentialRequest.
package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;
import unnamed.SafeParcelableBase;

public final class GetCredentialRequest extends SafeParcelableBase {
    public static final Parcelable.Creator<GetCredentialRequest> CREATOR = new ParcelCreator(3);
    public final Bundle data;
    public final String origin;

    /**
     * Carries no credential options or result receiver, both of which the library's request holds.
     */
    public GetCredentialRequest(Bundle data, String origin) {
        this.data = data;
        this.origin = origin;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(data);
        parcel.writeString(origin);
    }
}
